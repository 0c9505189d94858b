/*
 * JNA mirror of a native record with a node ID, command, result, error code and a sized buffer
 * pointer, field for field the same as Config_MsgResult.
 */
package com.beldevo.platsdk.struct;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

public class pCruisePointList extends Structure {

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
    public int nErrorID;
    /**
     * buff大小
     */
    public int nSize;
    /**
     * 数据buff
     */
    public Pointer pBuffer;
    
     public pCruisePointList(Pointer p) {
        super(p);
        //这句千万不能掉
        this.useMemory(p);
        // useMemory then read() fills the fields from the native address; the data behind pBuffer
        // is not copied.
        this.read();
    }

    public pCruisePointList() {

    }

    public static class ByReference extends pCruisePointList implements Structure.ByReference {

    }

    public static class ByValue extends pCruisePointList implements Structure.ByValue {

    }
    @Override
    protected List<String> getFieldOrder() {
        List<String> Field = new ArrayList<String>();
        Field.add("ulNodeID");
        Field.add("nOptCmd");
        Field.add("nResult");
        Field.add("nErrorID");
        Field.add("nSize");
        // pBuffer follows five ints, so it sits at offset 24 on a 64-bit JVM and at 20 on 32-bit.
        Field.add("pBuffer");
        return Field;
    }
   
}
