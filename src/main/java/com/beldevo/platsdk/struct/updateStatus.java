/*
 * Maps an 8-byte native upgrade progress message of two ints: the percentage sent, then a finished
 * flag. Built from a Pointer, it reads both values at once.
 */
package com.beldevo.platsdk.struct;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

/**
 * 升级进度消息
 */
public class updateStatus extends Structure {

    /**
     * 已发送的百分比
     */
    public int processID;
    /**
     * 0 升级中 1 升级完成
     */
    public int isFinishd;

    /**
     * p must cover 8 bytes; read() copies processID from offset 0 and isFinishd from offset 4.
     */
    public updateStatus(Pointer p) {
        super(p);
        //这句千万不能掉
        this.useMemory(p);
        this.read();
    }

    public updateStatus() {

    }

    public static class ByReference extends updateStatus implements Structure.ByReference {

    }

    public static class ByValue extends updateStatus implements Structure.ByValue {

    }

    @Override
    protected List<String> getFieldOrder() {
        // processID comes before isFinishd, which matches the order in which the message stores
        // them.
        List<String> Field = new ArrayList<String>();
        Field.add("processID");
        Field.add("isFinishd");
        return Field;
    }
}
