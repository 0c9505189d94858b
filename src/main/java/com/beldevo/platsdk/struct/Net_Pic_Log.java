/*
 * Maps one 80-byte native picture record: a 64-byte name, then four ints for time, image index,
 * page index and page size. The Pointer constructor binds the structure to native memory and reads
 * its values at once, while the empty constructor allocates its own block.
 */
package com.beldevo.platsdk.struct;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

/**
 * 抓图检索结果中的一条图片记录，紧跟在SearchPic_MsgResult消息头之后
 */
public class Net_Pic_Log extends Structure {

    /**
     * 图片名称
     */
    public byte[] byPicName = new byte[64];
    /**
     * 抓图时间
     */
    public int dwTime;
    public int dwImageIndex;
    public int dwPageIndex;
    public int dwPageSize;

    /**
     * p must cover at least size(), 80 bytes; read() copies the native values into the Java
     * fields.
     */
    public Net_Pic_Log(Pointer p) {
        super(p);
        //这句千万不能掉
        this.useMemory(p);
        this.read();
    }

    public Net_Pic_Log() {

    }

    public static class ByReference extends Net_Pic_Log implements Structure.ByReference {

    }

    public static class ByValue extends Net_Pic_Log implements Structure.ByValue {

    }

    @Override
    protected List<String> getFieldOrder() {
        // The order here fixes the native layout, so byPicName takes offsets 0 to 63 and dwTime
        // starts at 64; reordering or resizing breaks every record read.
        List<String> Field = new ArrayList<String>();
        Field.add("byPicName");
        Field.add("dwTime");
        Field.add("dwImageIndex");
        Field.add("dwPageIndex");
        Field.add("dwPageSize");
        return Field;
    }
}
