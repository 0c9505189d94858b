/*
 * JNA mirror of a native playback result: node ID and GUID, a playback stream ID, operation type,
 * result and error code, and a sized buffer pointer.
 */
package com.beldevo.platsdk.struct;

import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

public class PlayBack_MsgResult extends Structure {

    /**
     * 节点ID
     */
    public int ulNodeID;
    /**
     * 节点GUID
     */
    public GUID_ST guid;

    /**
     * 回放流ID
     */
    public NativeLong ulStreamID;
    /**
     * 操作类型
     */
    public int nOptType;
    /**
     * 结果类型0 为查询
     */
    public int nResult;

    public int nErrorID;

    public int nBufLen;
    /**
     * read() does not dereference pBuf; its contents must be fetched through the Pointer
     * separately.
     */
    public Pointer pBuf;

    public PlayBack_MsgResult(Pointer p) {
        super(p);
        //这句千万不能掉
        this.useMemory(p);
        this.read();
    }

    public PlayBack_MsgResult() {

    }

    public static class ByReference extends PlayBack_MsgResult implements Structure.ByReference {

    }

    public static class ByValue extends PlayBack_MsgResult implements Structure.ByValue {

    }

    @Override
    protected List<String> getFieldOrder() {
        List<String> Field = new ArrayList<String>();
        Field.add("ulNodeID");
        Field.add("guid");
        // NativeLong follows the platform C long. On 64-bit Windows it is 4 bytes, so pBuf lands
        // at 40 and the record is 48 bytes; on 64-bit Linux it is 8 bytes aligned to 24, and the
        // record is 56.
        Field.add("ulStreamID");
        Field.add("nOptType");
        Field.add("nResult");
        Field.add("nErrorID");
        Field.add("nBufLen");
        Field.add("pBuf");
        return Field;
    }
}
