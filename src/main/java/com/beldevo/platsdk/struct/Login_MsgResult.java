/*
 * JNA mirror of a native login result made of three ints, 12 bytes, filled from the given native
 * address on construction.
 */
package com.beldevo.platsdk.struct;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

public class Login_MsgResult extends Structure {

    public int nLoginID;
    public int nConnectState;
    public int nErrorID;

    public Login_MsgResult(Pointer p) {
        super(p);
        //这句千万不能掉
        this.useMemory(p);
        // Without read() the fields keep their zero defaults even though the memory is bound.
        this.read();
    }

    public Login_MsgResult() {

    }

    public static class ByReference extends Login_MsgResult implements Structure.ByReference {

    }

    public static class ByValue extends Login_MsgResult implements Structure.ByValue {

    }

    

    @Override
    protected List<String> getFieldOrder() {
        // Order must match the native layout: nLoginID at 0, nConnectState at 4, nErrorID at 8.
        List<String> Field = new ArrayList<String>();
        Field.add("nLoginID");
        Field.add("nConnectState");
        Field.add("nErrorID");
        return Field;
    }
}
