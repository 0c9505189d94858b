/*
 * JNA mirror of a native cruise-query result: node ID and GUID, operation type, result and error
 * code, and a complete cruise table embedded inline, all read at once when built from a native
 * address.
 */
package com.beldevo.platsdk.struct;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

public class Cruise_MsgResult extends Structure {

    /**
     * 节点ID
     */
    public int ulNodeID;

    /**
     * 节点GUID
     */
    public GUID_ST guidNodeID;

    /**
     * 操作类型 0 为查询
     */
    public int nOptType;
    /**
     * 操作结果 0 成功 非0失败
     */
    public int nResult;

    /**
     * 失败错误码
     */
    public int nErrorID;

    /**
     * 巡航图长度
     */
    public int nLen;
    /**
     * 巡航图
     */
    public Plat_CruiseInfo pCruiseInfo;

    public Cruise_MsgResult(Pointer p) {
        super(p);
        //这句千万不能掉
        this.useMemory(p);
        // Copies the whole record into Java fields, including all 64 nested cruise items.
        this.read();
    }

    public Cruise_MsgResult() {

    }

    public static class ByReference extends Cruise_MsgResult implements Structure.ByReference {

    }

    public static class ByValue extends Cruise_MsgResult implements Structure.ByValue {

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
        // pCruiseInfo is a plain Structure field, so JNA lays it out inline rather than as a
        // pointer: a 36-byte header plus its 103196 bytes, 103232 in all.
        Field.add("pCruiseInfo");
        return Field;
    }
}
