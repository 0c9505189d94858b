/*
 * JNA mirror of one cruise stop made of three ints, 12 bytes: index, dwell speed and dwell time.
 */
package com.beldevo.platsdk.struct;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

public class Plat_CruisePoint extends Structure {

    public int nIndex;
    public int nDwellSpeed;
    /*停留时间，单位秒 */
    public int nDwellTime;

    public Plat_CruisePoint(Pointer p) {
        super(p);
        //这句千万不能掉
        this.useMemory(p);
        this.read();
    }

    public Plat_CruisePoint() {

    }
    public static class ByReference extends Plat_CruisePoint implements Structure.ByReference {

    }

    public static class ByValue extends Plat_CruisePoint implements Structure.ByValue {

    }

    /**
     * Field order puts nIndex at 0, nDwellSpeed at 4 and nDwellTime at 8; a different size would
     * change the 1536-byte point block in Plat_CruiseItem.
     */
    @Override
    protected List<String> getFieldOrder() {
        List<String> Field = new ArrayList<String>();
        Field.add("nIndex");
        Field.add("nDwellSpeed");
        Field.add("nDwellTime");
        return Field;
    }
}
