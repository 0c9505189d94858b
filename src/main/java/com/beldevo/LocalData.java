/*
 * Holds process-wide static state read and written by name across the program. It includes the
 * node list addressed by position, two maps between node GUIDs and node records, and lists of
 * presets, cruise routes, record times and picture logs. All members are static, so every caller
 * sees the same instances.
 */
package com.beldevo;

import com.beldevo.platsdk.struct.GUID_ST;
import com.beldevo.platsdk.struct.LpPlat_ResNodeInfo;
import com.beldevo.platsdk.struct.Net_Pic_Log;
import com.beldevo.platsdk.struct.Plat_CruiseInfo;
import com.beldevo.platsdk.struct.Plat_CruiseItem;
import com.beldevo.platsdk.struct.Plat_CruisePoint;
import com.beldevo.platsdk.struct.Plat_Preset_Info;
import com.beldevo.platsdk.struct.Plat_Preset_Item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LocalData {

	/**
	 * A GUID_ST created with the default constructor, kept as a shared placeholder value.
	 */
	public static GUID_ST GUID_ST_NULL = new GUID_ST();

    public static ArrayList<LpPlat_ResNodeInfo> arrayList = new ArrayList<>();

    /**
     * Lookups use GUID_ST's equals and hashCode; without overrides, only the same GUID instance
     * matches.
     */
    public static Map<GUID_ST,LpPlat_ResNodeInfo> m_mapNodeInfoEx = new HashMap<>();

    public static Map<LpPlat_ResNodeInfo,GUID_ST> m_mapNodeInfo = new HashMap<>();

    public static ArrayList<Plat_Preset_Item> presetList = new ArrayList<>();

    public static ArrayList<Plat_CruiseItem> cruseList = new ArrayList<>();

    public static ArrayList<Long> recList = new ArrayList<>();

    public static Plat_CruiseInfo cInfo;

    public static Plat_Preset_Info pInfo;

    public static GUID_ST sGuid;

    public static ArrayList<Plat_CruisePoint> cruisePointList = new ArrayList<>();

    public static ArrayList<Net_Pic_Log> picList = new ArrayList<>();


    /**
     * 缓存节点GUID及其属性值
     */
    public static void InsertNodeInfoEx(LpPlat_ResNodeInfo pNodeInfo)
    {
        // A second record with an equal GUID replaces the first.
        m_mapNodeInfoEx.put(pNodeInfo.guidNodeID, pNodeInfo);
    }

    /**
     * 根据NodeGuid获取节点信息
     */
    public static LpPlat_ResNodeInfo GetNodeInfoEx(GUID_ST guid)
    {
        // Returns null for a GUID that was never inserted, so callers must check the result.
        if (m_mapNodeInfoEx.containsKey(guid))
        {
            return m_mapNodeInfoEx.get(guid);
        }

        return null;
    }

}
