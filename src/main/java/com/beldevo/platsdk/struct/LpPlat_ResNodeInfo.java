/*
 * JNA mirror of one resource-tree node: its own and its parent's ID and GUID, a fixed 256-byte
 * name, node and device type, online state, and channel and alarm counts. Plat_ResListMsg embeds
 * it inline, and it can also be read directly from a native address.
 */
package com.beldevo.platsdk.struct;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

public class LpPlat_ResNodeInfo extends Structure {

    /**
     * 节点ID
     */
    public int ulNodeID;
    /**
     * 节点GUID
     */
    public GUID_ST guidNodeID;
    /**
     * 父节点ID
     */

    public int ulParentID;
    /**
     * 父节点GUID
     */
    public GUID_ST guidParentID;

    /**
     * 节点名称
     */
    public byte[] szName = new byte[256];
    /**
     * 0--Root目录， 1--分组目录 , 2item
     */
    public int nNodeType;

    /**
     * 设备类型
     */
    public int nDevType;
    /**
     * 0--offline 1--online
     */
    public int nOnline;
    /**
     * 通道总数
     */
    public int nChlCount;
    /**
     * 报警输入总数
     */
    public short usSensorInNum;
    /**
     * 报警输出总数
     */
    public short usAlarmOutNum;
    /**
     * 自身通道号 端口号
     */
    public int nChlNO;

    /**
     * 是否支持人脸布控
     */
    public boolean bisSupportFaceMatch;

    public LpPlat_ResNodeInfo(Pointer p) {
        super(p);
        //这句千万不能掉
        this.useMemory(p);
        // Copies all 324 bytes into the fields in one step.
        this.read();
    }

    public LpPlat_ResNodeInfo() {

    }

    public static class ByReference extends LpPlat_ResNodeInfo implements Structure.ByReference {

    }

    public static class ByValue extends LpPlat_ResNodeInfo implements Structure.ByValue {

    }

    @Override
    protected List<String> getFieldOrder() {
        List<String> Field = new ArrayList<String>();
        Field.add("ulNodeID");
        Field.add("guidNodeID");
        Field.add("ulParentID");
        Field.add("guidParentID");
        // szName occupies exactly 256 bytes inline; changing the array length shifts every later
        // offset.
        Field.add("szName");
        Field.add("nNodeType");
        Field.add("nDevType");
        Field.add("nOnline");
        Field.add("nChlCount");
        Field.add("usSensorInNum");
        Field.add("usAlarmOutNum");
        Field.add("nChlNO");
        // JNA maps boolean to a 4-byte int, so the record is 324 bytes: 32 for the two GUIDs, 256
        // for the name, 4 for the two shorts and 32 for eight 4-byte values ending with
        // bisSupportFaceMatch at 320.
        Field.add("bisSupportFaceMatch");
        return Field;
    }
}
