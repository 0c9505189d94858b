/*
 * Maps the 44-byte header of a picture-search message: three ints (operation, result, record byte
 * count) and 32 reserved bytes. The Pointer constructor reads the header in place. The Net_Pic_Log
 * records that follow start at offset 44, and with 80 bytes each, an nBufLen of 800 covers ten of
 * them.
 */
package com.beldevo.platsdk.struct;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

/**
 * 抓图搜索消息的44字节消息头，nBufLen字节的Net_Pic_Log记录紧随其后
 */
public class SearchPic_MsgResult extends Structure {

    /**
     * 操作类型 0 为查询
     */
    public int nOptType;
    /**
     * 结果 1 有图片
     */
    public int nResult;
    /**
     * 图片记录的字节数
     */
    public int nBufLen;
    /**
     * 留作对齐
     */
    public byte[] byReserve = new byte[32];

    /**
     * read() fills the fields from p, so p must point at least 44 readable bytes.
     */
    public SearchPic_MsgResult(Pointer p) {
        super(p);
        //这句千万不能掉
        this.useMemory(p);
        this.read();
    }

    public SearchPic_MsgResult() {

    }

    public static class ByReference extends SearchPic_MsgResult implements Structure.ByReference {

    }

    public static class ByValue extends SearchPic_MsgResult implements Structure.ByValue {

    }

    @Override
    protected List<String> getFieldOrder() {
        // Layout is 3 × 4 + 32 = 44 bytes in this order; any change shifts where the records after
        // the header begin.
        List<String> Field = new ArrayList<String>();
        Field.add("nOptType");
        Field.add("nResult");
        Field.add("nBufLen");
        Field.add("byReserve");
        return Field;
    }
}
