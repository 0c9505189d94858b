/*
 * JNA mirror of one cruise route: an index, a 64-byte name, a point count and 128 inline point
 * slots.
 */
package com.beldevo.platsdk.struct;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

public class Plat_CruiseItem extends Structure {

    public int nStructSize;
    public int nIndex;
    public byte[] szName = new byte[64];
    public int listCount;
    /**
     * 128 slots of 12 bytes make 1536 bytes; with the 76-byte header each item is 1612 bytes, the
     * per-item size inside Plat_CruiseInfo.
     */
    public Plat_CruisePoint[] pCruisePointList = new Plat_CruisePoint[128];

    public Plat_CruiseItem(Pointer p) {
        super(p);
        //这句千万不能掉
        this.useMemory(p);
        // Reads all 128 point slots, not only listCount of them.
        this.read();
    }

    public Plat_CruiseItem() {

    }

    public static class ByReference extends Plat_CruiseItem implements Structure.ByReference {

    }

    public static class ByValue extends Plat_CruiseItem implements Structure.ByValue {

    }

    @Override
    protected List<String> getFieldOrder() {
        List<String> Field = new ArrayList<String>();
        Field.add("nStructSize");
        Field.add("nIndex");
        Field.add("szName");
        Field.add("listCount");
        Field.add("pCruisePointList");
        return Field;
    }
}
