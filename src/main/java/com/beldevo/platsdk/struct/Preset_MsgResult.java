/*
 * JNA mirror of a native preset-query result: node ID and GUID, operation type, result and error
 * code, and a full preset table embedded inline.
 */
package com.beldevo.platsdk.struct;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

public class Preset_MsgResult extends Structure{
    public int  ulNodeID;
    public GUID_ST guidNodeID;

    public int        nOptType;

     public int     nResult;

    public int     nErrorID;

    public int     nLen;
  
    /**
     * As a plain Structure field, the 21528-byte table sits inline at offset 36 rather than behind
     * a pointer, so the record is 21564 bytes.
     */
    public Plat_Preset_Info pPresetInfo;
    
    public Preset_MsgResult(Pointer p) {
        super(p);
        //这句千万不能掉
        this.useMemory(p);
        // Reads all 256 preset slots at once.
        this.read();
    }

    public Preset_MsgResult() {

    }

    public static class ByReference extends Preset_MsgResult implements Structure.ByReference {

    }

    public static class ByValue extends Preset_MsgResult implements Structure.ByValue {

    }
    
      @Override
    protected List<String> getFieldOrder() {
        List<String> Field = new ArrayList<String>();
        Field.add("ulNodeID");
        Field.add("guidNodeID");
        Field.add("nOptType");
        Field.add("nResult");
        Field.add("nErrorID");
        Field.add("nLen");
        Field.add("pPresetInfo");
        return Field;
    }
}
