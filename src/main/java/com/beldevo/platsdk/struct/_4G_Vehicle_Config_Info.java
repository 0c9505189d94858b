/*
 * Maps a native configuration block that holds a single int size field, so the structure is 4
 * bytes. The Pointer constructor reads it from existing memory, and the empty one allocates its
 * own.
 */
package com.beldevo.platsdk.struct;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

/**
 * 4G移动IPC配置信息；只在PlatSdk的接口中出现，其余字段尚未定义
 */
public class _4G_Vehicle_Config_Info extends Structure {

    public int nStructSize;

    /**
     * Reads the 4-byte nStructSize from p at once, so p must point at valid memory.
     */
    public _4G_Vehicle_Config_Info(Pointer p) {
        super(p);
        //这句千万不能掉
        this.useMemory(p);
        this.read();
    }

    public _4G_Vehicle_Config_Info() {

    }

    public static class ByReference extends _4G_Vehicle_Config_Info implements Structure.ByReference {

    }

    public static class ByValue extends _4G_Vehicle_Config_Info implements Structure.ByValue {

    }

    @Override
    protected List<String> getFieldOrder() {
        // With only nStructSize listed, size() is 4 and read() or write() touch no further bytes.
        List<String> Field = new ArrayList<String>();
        Field.add("nStructSize");
        return Field;
    }
}
