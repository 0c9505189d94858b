/*
 * JNA mirror of a native cruise table: flags and limits, an item count, and 64 fixed cruise-item
 * slots stored inline, each carrying its own preset points.
 */
package com.beldevo.platsdk.struct;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

public class Plat_CruiseInfo extends Structure {

    public int nStructSize;
    /**
     * 是否固定巡航条数，不能增加或删除
     */
    public boolean bFixedCount;
    /**
     * 是否巡航名称只读，true只读，false可编辑
     */
    public boolean bNameReadonly;
    public int nCruisePresetMaxNum;
    /**
     * 每条巡航图中预置点总数
     */
    public int nChCruiseMaxNum;
    public int nMaxNameLen;
    public int nItemCount;
    /**
     * The array length sets the native slot count, so it stays 64 whatever nItemCount says; at
     * 1612 bytes per item this is 103168 bytes.
     */
    public Plat_CruiseItem[] pCruiseItem = new Plat_CruiseItem[64];

    public Plat_CruiseInfo(Pointer p) {
        super(p);
        //这句千万不能掉
        this.useMemory(p);
        this.read();
    }

    public Plat_CruiseInfo() {

    }

    public static class ByReference extends Plat_CruiseInfo implements Structure.ByReference {

    }

    public static class ByValue extends Plat_CruiseInfo implements Structure.ByValue {

    }

    @Override
    protected List<String> getFieldOrder() {
        List<String> Field = new ArrayList<String>();
        Field.add("nStructSize");
        Field.add("bFixedCount");
        Field.add("bNameReadonly");
        Field.add("nCruisePresetMaxNum");
        Field.add("nChCruiseMaxNum");
        Field.add("nMaxNameLen");
        Field.add("nItemCount");
        // Seven 4-byte header values come first, with booleans mapped to 4-byte ints, giving 28
        // bytes and 103196 for the whole table.
        Field.add("pCruiseItem");
        return Field;
    }
}
