/*
 * Native 16-byte GUID (an int, two shorts and eight bytes) that works as a value key in Java maps
 * and prints in the usual hyphenated hex layout.
 */
package com.beldevo.platsdk.struct;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GUID_ST extends Structure {

    public int Data1;
    public short Data2;
    public short Data3;

    public GUID_ST(Pointer p) {
        super(p);
        //这句千万不能掉
        this.useMemory(p);
        this.read();
    }

    public GUID_ST() {

    }

    public static class ByReference extends GUID_ST implements Structure.ByReference {

    }

    public static class ByValue extends GUID_ST implements Structure.ByValue {

    }

    //8个字节
    public byte[] Data4 = new byte[8];

    /**
     * getFieldOrder, not declaration order, sets the layout, so Data4 lands last at offset 8 even
     * though it is declared after the nested classes.
     */
    @Override
    protected List<String> getFieldOrder() {
        List<String> Field = new ArrayList<String>();
        Field.add("Data1");
        Field.add("Data2");
        Field.add("Data3");
        Field.add("Data4");
        return Field;
    }

    /**
     * GUID的文本形式，如 5A3C0001-1F2E-4B6D-8A11-223344550001
     */
    public String ToString() {
        // %X prints negative int, short and byte values as their two's-complement bits, so each
        // group keeps its fixed width: byte -1 gives FF. This capital-T ToString is separate from
        // Structure's own toString.
        return String.format("%08X-%04X-%04X-%02X%02X-%02X%02X%02X%02X%02X%02X", Data1, Data2, Data3,
                Data4[0], Data4[1], Data4[2], Data4[3], Data4[4], Data4[5], Data4[6], Data4[7]);
    }

    /**
     * Equal by value, so a GUID read from another message finds the same map entry.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GUID_ST)) {
            return false;
        }
        GUID_ST g = (GUID_ST) o;
        return Data1 == g.Data1 && Data2 == g.Data2 && Data3 == g.Data3 && Arrays.equals(Data4, g.Data4);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal GUIDs hash alike; calling read() on a GUID
        // already used as a map key changes its hash and loses the entry.
        return Data1 * 31 + Data2 * 17 + Data3 + Arrays.hashCode(Data4);
    }

}
