/*
 * JNA mirror of a native alarm event naming the node by type, ID and GUID, with the alarm type and
 * whether it is an active alarm, read from a native address on construction.
 */
package com.beldevo.platsdk.struct;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

public class Plat_AlarmInfo extends Structure {

    /**
     * 节点类型 CHL_TREE_ROOT= 0, CHL_TREE_GROUP = 1, CHL_TREE_NODE = 2,
     * CHL_TREE_INPUT_NODE = 3, CHL_TREE_OUTPUT_NODE = 4
     */
    public int ulNodeType;
    /**
     * 节点ID
     */
    public int ulNodeID;
    /**
     * 节点GUID
     */
    public GUID_ST guid;
    /**
     * 报警类型0 视频丢失 1 硬盘满 2 移动侦测报警 4 传感器报警
     */
    public byte byAlarmType;

    /**
     * 留作对齐
     */
    public byte[] byReserve = new byte[2];

    /**
     * 是否报警 0不是报警 1 是报警
     */
    public byte byisAlarm;

    public Plat_AlarmInfo(Pointer p) {
        super(p);
        //这句千万不能掉
        this.useMemory(p);
        this.read();
    }

    public Plat_AlarmInfo() {

    }

    public static class ByReference extends Plat_AlarmInfo implements Structure.ByReference {

    }

    public static class ByValue extends Plat_AlarmInfo implements Structure.ByValue {

    }

    /**
     * After the 24-byte header, byAlarmType sits at 24 and the two byReserve bytes at 25 and 26;
     * keeping byReserve listed between the flags puts byisAlarm at 27, for 28 bytes in all.
     */
    @Override
    protected List<String> getFieldOrder() {
        List<String> Field = new ArrayList<String>();
        Field.add("ulNodeType");
        Field.add("ulNodeID");
        Field.add("guid");
        Field.add("byAlarmType");
        Field.add("byReserve");

        Field.add("byisAlarm");
        return Field;
    }
}
