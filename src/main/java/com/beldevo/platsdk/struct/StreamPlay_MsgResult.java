/*
 * JNA mirror of a native stream-open result: a 64-bit stream handle, the SDK stream ID, node ID
 * and GUID, and the operation type, result and error code.
 */
package com.beldevo.platsdk.struct;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

public class StreamPlay_MsgResult extends Structure {

    /**
     * 取流流句柄，用于关流
     */
    public long StreamObject;
    /**
     * sdk中stream ID
     */
    public int nStreamID;
    /**
     * 节点ID
     */
    public int ulNodeID;
    /**
     * 节点GUID
     */
    public GUID_ST guidNodeID;

    /**
     * 0–解码播放流，1 转码回播流，2下载流，3客户端取流
     */
    public int nOptType;

    /**
     * 结果类型0 取流成功 1
     */
    public int nResult;

    public int nErrorID;

    public StreamPlay_MsgResult(Pointer p) {
        super(p);
        //这句千万不能掉
        this.useMemory(p);
        // Copies a snapshot of the fields; later native changes need another read().
        this.read();
    }

    public StreamPlay_MsgResult() {

    }

    public static class ByReference extends StreamPlay_MsgResult implements Structure.ByReference {

    }

    public static class ByValue extends StreamPlay_MsgResult implements Structure.ByValue {

    }

    @Override
    protected List<String> getFieldOrder() {
        List<String> Field = new ArrayList<String>();
        // StreamObject is a Java long, always 8 bytes, at offset 0; the ints and GUID follow
        // without gaps and end at 44, and where 8-byte values are 8-aligned the record pads to 48.
        Field.add("StreamObject");
        Field.add("nStreamID");
        Field.add("ulNodeID");
        Field.add("guidNodeID");
        Field.add("nOptType");
        Field.add("nResult");

        Field.add("nErrorID");
        return Field;
    }
}
