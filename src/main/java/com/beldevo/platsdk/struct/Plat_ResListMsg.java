/*
 * JNA mirror of one resource-list message: operation type, an end-of-tree flag, node ID,
 * connection state, a 64-byte name, and a full node record plus GUID, read from a native address
 * on construction.
 */
package com.beldevo.platsdk.struct;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

public class Plat_ResListMsg extends Structure {

    /**
     * 结构体大小
     */
    public int nStructSize;

    /**
     * 0--新增， 1--删除， 2--修改， 3--无效 4--获取列表
     */
    public int nOptType;

    /**
     * 是否是Tree的结尾
     */
    public boolean bFinish;

    public int ulNodeID;

    public int nConnState;

    /**
     * 节点名称
     */
    public byte[] szName = new byte[64];
    
     public int nBufLen;

    /**
     * 节点信息
     */
    public LpPlat_ResNodeInfo lpNodeinfo;
    
    public GUID_ST guid;
    
    
    public Plat_ResListMsg(Pointer p) {
        super(p);
        //这句千万不能掉
        this.useMemory(p);
        this.read();
    }

    public Plat_ResListMsg() {

    }

    public static class ByReference extends Plat_ResListMsg implements Structure.ByReference {
    }

    public static class ByValue extends Plat_ResListMsg implements Structure.ByValue {
    }

    @Override
    protected List<String> getFieldOrder() {
        List<String> Field = new ArrayList<String>();
        Field.add("nStructSize");
        Field.add("nOptType");
        Field.add("bFinish");
        Field.add("ulNodeID");
        Field.add("nConnState");
        Field.add("szName");
        
       
        Field.add("nBufLen");
        // lpNodeinfo is a plain Structure field, so JNA embeds its 324 bytes at offset 88 instead
        // of storing a pointer; guid follows at 412, and the message totals 428 bytes.
        Field.add("lpNodeinfo");
        Field.add("guid");
        return Field;
    }
}
