/*
 * JNA mirror of a native result record with a node ID, command, result, error code and a sized
 * data buffer pointer; the Pointer constructor binds the record to a native address and copies it
 * into the fields at once.
 */
package com.beldevo.platsdk.struct;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

public class Config_MsgResult extends Structure{

    /**
     * 节点ID
     */
    public int ulNodeID;
    /**
     * 操作命令
     */
    public int nOptCmd;
    
    /**
     * 结果类型0 为查询
     */
    public int nResult;
    
     /**
     * 失败错误码
     */
    public int     nErrorID;
    /**
     * buff大小
     */
    public int nSize;
    /**
     * 数据buff
     */
    public Pointer pBuffer;

    public Config_MsgResult(Pointer p) {
        super(p);
        //这句千万不能掉
        this.useMemory(p);
        // useMemory only binds the address; read() is what copies the native bytes into the public
        // fields, so without it every field stays zero.
        this.read();
    }

    public Config_MsgResult() {

    }

    public static class ByReference extends Config_MsgResult implements Structure.ByReference {

    }

    public static class ByValue extends Config_MsgResult implements Structure.ByValue {

    }

    /**
     * Five ints come before the pointer, so on a 64-bit JVM pBuffer aligns to offset 24 for 32
     * bytes in all, and on 32-bit it sits at 20 for 24 bytes.
     */
    @Override
    protected List<String> getFieldOrder() {
        List<String> Field = new ArrayList<String>();
        Field.add("ulNodeID");
        Field.add("nOptCmd");
        Field.add("nResult");
        Field.add("nErrorID");
        Field.add("nSize");
        Field.add("pBuffer");
         return Field;
    }
}
