/*
 * JNA mirror of a native recording-file entry: node ID and GUID, a record type, and start and end
 * times as 64-bit values.
 */
package com.beldevo.platsdk.struct;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

public class Plat_Rec_File extends Structure{

    public int ulNodeID;
    public GUID_ST guid;
     public short nRecType;
    /**
     * The two padding bytes after the short bring the offset to 24, so both 8-byte times start
     * 8-aligned, at 24 and 32, and the entry is 40 bytes.
     */
    public byte[] byReserve = new byte[2];
    public long ullstartTime;
    public long ullendTime;
    
      public Plat_Rec_File(Pointer p) {
        super(p);
        //这句千万不能掉
        this.useMemory(p);
        this.read();
    }

    public Plat_Rec_File() {

    }

    public static class ByReference extends Plat_Rec_File implements Structure.ByReference {

    }

    public static class ByValue extends Plat_Rec_File implements Structure.ByValue {

    }
    
      @Override
    protected List<String> getFieldOrder() {
        List<String> Field = new ArrayList<String>();
        Field.add("ulNodeID");
        Field.add("guid");
        Field.add("nRecType");
       Field.add("byReserve");
       Field.add("ullstartTime");
       Field.add("ullendTime");
        return Field;
    }
}
