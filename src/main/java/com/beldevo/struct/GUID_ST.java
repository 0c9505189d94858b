package com.beldevo.struct;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout is 4 + 2 + 2 + 8 bytes, giving 16 bytes in total.
 */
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

    @Override
    protected List<String> getFieldOrder() {
        List<String> Field = new ArrayList<String>();
        Field.add("Data1");
        Field.add("Data2");
        Field.add("Data3");
        Field.add("Data4");
        return Field;
    }

}
