package com.beldevo.enums;

/**
 * Codes 1 to 14 are movement and lens commands, STOP is 100, and preset and cruise commands run
 * from 101 to 112.
 */
public enum enPlat_PTZ_Control {

    TOP(1),//上
    BOTTOM(2),//下
    LEFT(3),//左 
    RIGHT(4),//右
    LEFT_TOP(5),//左上方向
    LEFT_BOTTOM(6),//左下方向
    RIGHT_TOP(7),//右上方向
    RIGHT_BOTTOM(8),//右下方向
    FOCUSNEAR(9),//前调焦
    FOCUSFAR(10),//后调焦
    ZOOMIN(11),//光学变倍+
    ZOOMOUT(12),//光学变倍-
    IRISOPEN(13), //光圈开
    IRISCLOSE(14),//光圈关
    STOP(100),//停止
    PRESETADD(101),//添加预置点
    PRESETGET(102),//查询预置点
    PRESETDEL(103),//删除预置点
    PRESETMODIFY(104),
    PRESETGO(105),//转到预置点
    CRUISEADD(106),//添加巡航
    CRUISEDEL(107),//删除巡航
    CRUISEMODIFY(108),//修改巡航
    CRUISEGET(109),//查询巡航
    CRUISEGO(110),//开始巡航
    CRUISESTOP(111),//停止巡航
    CRUISEGO_ONECE(112);

    private int value;

    private enPlat_PTZ_Control(int value) {
        this.value = value;
    }

    /**
     * Returns the numeric command code, not the ordinal, so reordering constants does not change
     * what is sent.
     */
    public int getValue() {
        return value;
    }

}
