/*
 * JNA mirror of one preset entry: struct size, index, enable flag, speed, a length and a 64-byte
 * name buffer.
 */
package com.beldevo.platsdk.struct;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

public class Plat_Preset_Item extends Structure {

    public int nStructSize;
    public int nIndex;
    public boolean bEnable;
    public int nSpeed;
    public int nlen;
    /**
     * The name takes exactly 64 bytes inline at offset 20, after five 4-byte values with bEnable
     * mapped as a 4-byte int, giving 84 bytes per item.
     */
    public byte[] szName = new byte[64];

    public Plat_Preset_Item(Pointer p) {
        super(p);
        //这句千万不能掉
        this.useMemory(p);
        this.read();
    }

    public Plat_Preset_Item() {

    }

    public static class ByReference extends Plat_Preset_Item implements Structure.ByReference {

    }

    public static class ByValue extends Plat_Preset_Item implements Structure.ByValue {

    }

    @Override
    protected List<String> getFieldOrder() {
        List<String> Field = new ArrayList<String>();
        Field.add("nStructSize");
        Field.add("nIndex");
        Field.add("bEnable");
        Field.add("nSpeed");
        Field.add("nlen");
        Field.add("szName");
        return Field;
    }
}
