/*
 * JNA mirror of a native preset table: struct size, limits, two flags, a count and 256 inline
 * preset slots.
 */
package com.beldevo.platsdk.struct;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

public class Plat_Preset_Info extends Structure {

    public int nStructSize;

    public int nMaxNum;
    public int nMaxNameLen;
    public boolean bFixedCount;
    public boolean bNameReadonly;
    
    public int listCount;
    /**
     * 256 slots of 84 bytes make 21504 bytes, read in full whatever listCount holds.
     */
    public Plat_Preset_Item[] pPresetList=new Plat_Preset_Item[256];
    
    public Plat_Preset_Info(Pointer p) {
        super(p);
        //这句千万不能掉
        this.useMemory(p);
        this.read();
    }

    public Plat_Preset_Info() {

    }

    public static class ByReference extends Plat_Preset_Info implements Structure.ByReference {

    }

    public static class ByValue extends Plat_Preset_Info implements Structure.ByValue {

    }

    @Override
    protected List<String> getFieldOrder() {
        List<String> Field = new ArrayList<String>();
        Field.add("nStructSize");
        Field.add("nMaxNum");
        Field.add("nMaxNameLen");
        Field.add("bFixedCount");
        Field.add("bNameReadonly");
        Field.add("listCount");
        // Six 4-byte header values, booleans included, come first, so the list starts at offset 24
        // and the record is 21528 bytes.
        Field.add("pPresetList");
        return Field;
    }
}
