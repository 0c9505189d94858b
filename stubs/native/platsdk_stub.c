/*
 * Stand-in for the platform's native client library (PlatClientSDK.dll in the original) and for
 * the platform server behind it, so that the Java client runs on Linux. The platform lives in this
 * process: one account, and a resource tree of a root and CHANNELS channels, a few of them offline.
 * Answers go to the installed message callback from within the call that asks for them.
 *
 * The exported functions take the types that JNA passes for PlatSdk's signatures: NativeLong is a
 * C long, boolean an int, a Java long a long long, and structures come by pointer. The structs
 * below mirror the Java structs of com.beldevo.platsdk.struct field for field.
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define CHANNELS 48
#define NODES (CHANNELS + 1)
#define MAX_SESSIONS 64
#define ACCOUNT_USER "admin"
#define ACCOUNT_PASSWORD "123456"

typedef struct {
    unsigned int Data1;
    unsigned short Data2, Data3;
    unsigned char Data4[8];
} GUID_ST;

typedef struct {
    int nLoginID, nConnectState, nErrorID;
} Login_MsgResult;

typedef struct {
    int ulNodeID;
    GUID_ST guidNodeID;
    int ulParentID;
    GUID_ST guidParentID;
    char szName[256];
    int nNodeType, nDevType, nOnline, nChlCount;
    short usSensorInNum, usAlarmOutNum;
    int nChlNO;
    int bisSupportFaceMatch;
} LpPlat_ResNodeInfo;

typedef struct {
    int nStructSize, nOptType, bFinish, ulNodeID, nConnState;
    char szName[64];
    int nBufLen;
    LpPlat_ResNodeInfo lpNodeinfo;
    GUID_ST guid;
} Plat_ResListMsg;

typedef struct {
    int nStructSize, nIndex, bEnable, nSpeed, nlen;
    char szName[64];
} Plat_Preset_Item;

typedef struct {
    int nStructSize, nMaxNum, nMaxNameLen, bFixedCount, bNameReadonly, listCount;
    Plat_Preset_Item pPresetList[256];
} Plat_Preset_Info;

typedef struct {
    int ulNodeID;
    GUID_ST guidNodeID;
    int nOptType, nResult, nErrorID, nLen;
    Plat_Preset_Info pPresetInfo;
} Preset_MsgResult;

typedef struct {
    int nIndex, nDwellSpeed, nDwellTime;
} Plat_CruisePoint;

typedef struct {
    int nStructSize, nIndex;
    char szName[64];
    int listCount;
    Plat_CruisePoint pCruisePointList[128];
} Plat_CruiseItem;

typedef struct {
    int nStructSize, bFixedCount, bNameReadonly, nCruisePresetMaxNum, nChCruiseMaxNum, nMaxNameLen, nItemCount;
    Plat_CruiseItem pCruiseItem[64];
} Plat_CruiseInfo;

typedef struct {
    int ulNodeID;
    GUID_ST guidNodeID;
    int nOptType, nResult, nErrorID, nLen;
    Plat_CruiseInfo pCruiseInfo;
} Cruise_MsgResult;

typedef struct {
    long long StreamObject;
    int nStreamID, ulNodeID;
    GUID_ST guidNodeID;
    int nOptType, nResult, nErrorID;
} StreamPlay_MsgResult;

typedef struct {
    int ulNodeID, nOptCmd, nResult, nErrorID, nSize;
    void *pBuffer;
} Config_MsgResult;

typedef struct {
    int ulNodeID;
    GUID_ST guid;
    long ulStreamID;
    int nOptType, nResult, nErrorID, nBufLen;
    void *pBuf;
} PlayBack_MsgResult;

typedef struct {
    int ulNodeID;
    GUID_ST guid;
    short nRecType;
    unsigned char byReserve[2];
    long long ullstartTime, ullendTime;
} Plat_Rec_File;

typedef struct {
    int ulNodeType, ulNodeID;
    GUID_ST guid;
    unsigned char byAlarmType, byReserve[2], byisAlarm;
} Plat_AlarmInfo;

/* The 44-byte header of message 12; nBufLen bytes of Net_Pic_Log follow it. */
typedef struct {
    int nOptType, nResult, nBufLen;
    unsigned char byReserve[32];
} SearchPic_MsgResult;

typedef struct {
    char byPicName[64];
    unsigned int dwTime;
    int dwImageIndex, dwPageIndex, dwPageSize;
} Net_Pic_Log;

typedef struct {
    int processID, isFinishd;
} updateStatus;

/* Connection states of Login_MsgResult, as MessageCallbackImpl reads them. */
enum { PLAT_CONNECT_SUCCESS = 5, PLAT_LOGIN_FAIL = 7, PLAT_LOGIN_SUCCESS = 8 };

/* Message types of the message callback. */
enum {
    MSG_LOGIN = 1, MSG_RES_LIST = 2, MSG_STREAM = 3, MSG_PRESET = 4, MSG_CRUISE = 5, MSG_CONFIG = 6,
    MSG_PLAYBACK = 7, MSG_PICTURE = 12, MSG_UPGRADE = 13
};

/* Operations of message 7. */
enum { PLAYBACK_SEARCH = 0, DOWNLOAD_START = 3, DOWNLOAD_END = 4 };

/* PTZ commands, as enPlat_PTZ_Control numbers them. */
enum {
    PTZ_LAST_MOVE = 14, PTZ_STOP = 100, PRESETADD, PRESETGET, PRESETDEL, PRESETMODIFY, PRESETGO,
    CRUISEADD, CRUISEDEL, CRUISEMODIFY, CRUISEGET, CRUISEGO, CRUISESTOP, CRUISEGO_ONECE
};
#define MAX_SPEED 10
#define MAX_PRESET 255

/* Error codes returned by Plat_GetLastErrorEx. */
enum {
    ERR_NONE, ERR_NOT_INIT, ERR_USER_PWD, ERR_TOO_MANY_SESSIONS, ERR_NOT_LOGIN, ERR_NO_NODE,
    ERR_OFFLINE, ERR_PARAM, ERR_NO_PRESET, ERR_NO_CRUISE, ERR_EXISTS, ERR_FILE, ERR_NO_DOWNLOAD,
    ERR_NOT_SUBSCRIBED, ERR_NO_PICTURE
};

#define HOUR 3600
#define RECORD_TYPE_SCHEDULE 1
#define MAX_RECORD_FILES 1000
#define MAX_DOWNLOADS 16
#define DOWNLOAD_PARTS 4
#define ALARM_VIDEO_LOSS 0x03

typedef void (*MessageCallback)(long lLoginID, long lMsgType, void *szBuf, int nLen, void *pUser);
typedef void (*AlarmCallback)(long lLoginID, void *szBuf, int nLen, void *pUser);

static int initialized;
static MessageCallback message_cb;
static void *message_user;
static int last_error;
static int sessions[MAX_SESSIONS + 1];
static LpPlat_ResNodeInfo nodes[NODES];
static AlarmCallback alarm_cbs[MAX_SESSIONS + 1];
static int streams, picture_searches, upgrades;

/* A download under way: the span's data goes to file, one part per position asked. */
typedef struct {
    FILE *file;
    int node;
    long login;
    long long start, end, next;
} Download;
static Download downloads[MAX_DOWNLOADS + 1];

/* The PTZ camera behind each channel. */
typedef struct {
    int ptz_command, ptz_speed; /* the movement under way, 0 when stopped */
    int cruising;               /* the cruise line running, 0 when none */
    int guard_smart, guard_time, guard_preset;
    char guard_name[64];
    int ability;                /* bit 0 input, 1 live, 2 broadcast, 3 multi-stream, 4 talk */
    Plat_Preset_Info presets;
    Plat_CruiseInfo cruises;
} Camera;
static Camera cameras[NODES];

static int fail(int error)
{
    last_error = error;
    return 0;
}

static void send_msg(long login, long type, void *buf, int len)
{
    if (message_cb)
        message_cb(login, type, buf, len, message_user);
}

static int is_offline(int i)
{
    return i % 16 == 6;
}

static void init_camera(int i)
{
    Camera *c = &cameras[i];
    c->ability = 0x02 | 0x08 | (i % 2 ? 0x01 : 0) | (i % 3 == 0 ? 0x04 : 0) | (i % 4 == 0 ? 0x10 : 0);
    Plat_Preset_Info *p = &c->presets;
    p->nStructSize = sizeof *p;
    p->nMaxNum = MAX_PRESET;
    p->nMaxNameLen = sizeof p->pPresetList[0].szName - 1;
    for (int k = 0; k < 3; k++) {
        Plat_Preset_Item *item = &p->pPresetList[p->listCount++];
        item->nStructSize = sizeof *item;
        item->nIndex = k + 1;
        item->bEnable = 1;
        item->nSpeed = 4;
        item->nlen = sprintf(item->szName, "\xD4\xA4\xD6\xC3\xB5\xE3%d", k + 1); /* 预置点N in GB2312 */
    }
    Plat_CruiseInfo *cr = &c->cruises;
    cr->nStructSize = sizeof *cr;
    cr->nCruisePresetMaxNum = 64;
    cr->nChCruiseMaxNum = 128;
    cr->nMaxNameLen = sizeof cr->pCruiseItem[0].szName - 1;
    Plat_CruiseItem *line = &cr->pCruiseItem[cr->nItemCount++];
    line->nStructSize = sizeof *line;
    line->nIndex = 1;
    strcpy(line->szName, "\xD1\xB2\xBA\xBD\xCF\xDF" "1"); /* 巡航线1 in GB2312 */
    for (int k = 0; k < 3; k++) {
        Plat_CruisePoint pt = { k + 1, 4, 10 };
        line->pCruisePointList[line->listCount++] = pt;
    }
}

/* Node 0 is the root; node i (1..CHANNELS) is channel i. */
static void build_platform(void)
{
    if (nodes[0].ulNodeID)
        return;
    for (int i = 0; i < NODES; i++) {
        LpPlat_ResNodeInfo *n = &nodes[i];
        GUID_ST g = { 0x5A3C0000u + i, 0x1F2E, 0x4B6D, { 0x8A, 0x11, 0x22, 0x33, 0x44, 0x55, 0, (unsigned char)i } };
        n->guidNodeID = g;
        if (i == 0) {
            n->ulNodeID = 1;
            strcpy(n->szName, "\xC6\xBD\xCC\xA8"); /* 平台 in GB2312 */
            n->nNodeType = 0;
            n->nOnline = 1;
            n->nChlCount = CHANNELS;
            continue;
        }
        n->ulNodeID = 1000 + i;
        n->ulParentID = nodes[0].ulNodeID;
        n->guidParentID = nodes[0].guidNodeID;
        sprintf(n->szName, "\xCD\xA8\xB5\xC0%02d", i); /* 通道NN in GB2312 */
        n->nNodeType = 2;
        n->nDevType = 1;
        n->nOnline = !is_offline(i);
        n->nChlCount = 1;
        n->usSensorInNum = 1;
        n->usAlarmOutNum = 1;
        n->nChlNO = i;
        n->bisSupportFaceMatch = i % 4 == 0;
        init_camera(i);
    }
}

int Plat_InitializeEx(const char *hostIP, int port)
{
    last_error = ERR_NONE;
    if (!hostIP || port <= 0)
        return fail(ERR_PARAM);
    build_platform();
    initialized = 1;
    return 1;
}

int Plat_SetMessageCBEx(MessageCallback cb, void *pUserData)
{
    message_cb = cb;
    message_user = pUserData;
    return 1;
}

int Plat_GetLastErrorEx(void)
{
    return last_error;
}

long Plat_LoginEx(const char *user_ip, int user_port, const char *user_name, const char *user_pwd)
{
    last_error = ERR_NONE;
    if (!initialized)
        return fail(ERR_NOT_INIT);
    Login_MsgResult result = { 0, PLAT_CONNECT_SUCCESS, 0 };
    send_msg(0, MSG_LOGIN, &result, sizeof result);
    if (!user_name || !user_pwd || strcmp(user_name, ACCOUNT_USER) || strcmp(user_pwd, ACCOUNT_PASSWORD)) {
        result.nConnectState = PLAT_LOGIN_FAIL;
        result.nErrorID = ERR_USER_PWD;
        send_msg(0, MSG_LOGIN, &result, sizeof result);
        return fail(ERR_USER_PWD);
    }
    long id = 1;
    while (id <= MAX_SESSIONS && sessions[id])
        id++;
    if (id > MAX_SESSIONS)
        return fail(ERR_TOO_MANY_SESSIONS);
    sessions[id] = 1;
    result.nLoginID = (int)id;
    result.nConnectState = PLAT_LOGIN_SUCCESS;
    send_msg(id, MSG_LOGIN, &result, sizeof result);

    /* The resource tree: one message per node, the node's info at offset nStructSize. */
    struct {
        Plat_ResListMsg head;
        LpPlat_ResNodeInfo node;
    } msg;
    for (int i = 0; i < NODES; i++) {
        memset(&msg, 0, sizeof msg);
        msg.head.nStructSize = sizeof msg.head;
        msg.head.nOptType = 0;
        msg.head.bFinish = i == NODES - 1;
        msg.head.ulNodeID = nodes[i].ulNodeID;
        msg.head.nConnState = nodes[i].nOnline;
        memcpy(msg.head.szName, nodes[i].szName, sizeof msg.head.szName - 1);
        msg.head.nBufLen = sizeof msg.node;
        msg.head.lpNodeinfo = nodes[i];
        msg.head.guid = nodes[i].guidNodeID;
        msg.node = nodes[i];
        send_msg(id, MSG_RES_LIST, &msg, sizeof msg);
    }
    return id;
}

static int logged_in(long login)
{
    return login >= 1 && login <= MAX_SESSIONS && sessions[login];
}

int Plat_LogOutEx(long lLoginID)
{
    last_error = ERR_NONE;
    if (!logged_in(lLoginID))
        return fail(ERR_NOT_LOGIN);
    sessions[lLoginID] = 0;
    alarm_cbs[lLoginID] = NULL;
    return 1;
}

static int find_node(const GUID_ST *guid)
{
    for (int i = 0; guid && i < NODES; i++)
        if (!memcmp(&nodes[i].guidNodeID, guid, sizeof *guid))
            return i;
    return -1;
}

/* The channel of guid for a call of session login, or -1 with the error set. */
static int channel(long login, const GUID_ST *guid, int must_be_online)
{
    if (!logged_in(login))
        return fail(ERR_NOT_LOGIN) - 1;
    int i = find_node(guid);
    if (i < 1)
        return fail(ERR_NO_NODE) - 1;
    if (must_be_online && !nodes[i].nOnline)
        return fail(ERR_OFFLINE) - 1;
    return i;
}

int Plat_PtzControl_OtherEx(long lLoginId, GUID_ST *nodeGuid, int dwPTZCommand, int dwSpeed)
{
    last_error = ERR_NONE;
    int i = channel(lLoginId, nodeGuid, 1);
    if (i < 0)
        return 0;
    if (!((dwPTZCommand >= 1 && dwPTZCommand <= PTZ_LAST_MOVE) || dwPTZCommand == PTZ_STOP)
        || dwSpeed < 1 || dwSpeed > MAX_SPEED)
        return fail(ERR_PARAM);
    cameras[i].ptz_command = dwPTZCommand == PTZ_STOP ? 0 : dwPTZCommand;
    cameras[i].ptz_speed = dwSpeed;
    return 1;
}

static int preset_position(const Plat_Preset_Info *p, int index)
{
    for (int k = 0; k < p->listCount; k++)
        if (p->pPresetList[k].nIndex == index)
            return k;
    return -1;
}

/* Answers message 4 with the camera's presets after a command. */
int Plat_PTZPresetInfoEx(long lLoginId, GUID_ST *guid, int nCommand, Plat_Preset_Item *item)
{
    last_error = ERR_NONE;
    int i = channel(lLoginId, guid, 1);
    if (i < 0)
        return 0;
    if (nCommand < PRESETADD || nCommand > PRESETMODIFY || (nCommand != PRESETGET && !item))
        return fail(ERR_PARAM);
    Plat_Preset_Info *p = &cameras[i].presets;
    int error = ERR_NONE;
    if (nCommand != PRESETGET) {
        int k = preset_position(p, item->nIndex);
        if (nCommand == PRESETADD) {
            if (item->nIndex < 1 || item->nIndex > p->nMaxNum)
                error = ERR_PARAM;
            else if (k >= 0)
                error = ERR_EXISTS;
            else
                k = p->listCount++;
        } else if (k < 0) {
            error = ERR_NO_PRESET;
        } else if (nCommand == PRESETDEL) {
            memmove(&p->pPresetList[k], &p->pPresetList[k + 1], (--p->listCount - k) * sizeof *item);
        }
        if (!error && nCommand != PRESETDEL) {
            p->pPresetList[k] = *item;
            p->pPresetList[k].nStructSize = sizeof *item;
            p->pPresetList[k].szName[p->nMaxNameLen] = 0;
        }
    }
    Preset_MsgResult *r = calloc(1, sizeof *r);
    r->ulNodeID = nodes[i].ulNodeID;
    r->guidNodeID = nodes[i].guidNodeID;
    r->nOptType = nCommand;
    r->nResult = error != ERR_NONE;
    r->nErrorID = error;
    r->nLen = sizeof r->pPresetInfo;
    r->pPresetInfo = *p;
    send_msg(lLoginId, MSG_PRESET, r, sizeof *r);
    free(r);
    return error ? fail(error) : 1;
}

int Plat_GotoPTZPresetEx(long lLoginId, GUID_ST *guid, int nIndex, int nSpeed)
{
    last_error = ERR_NONE;
    int i = channel(lLoginId, guid, 1);
    if (i < 0)
        return 0;
    if (preset_position(&cameras[i].presets, nIndex) < 0)
        return fail(ERR_NO_PRESET);
    cameras[i].ptz_command = 0;
    cameras[i].cruising = 0;
    return 1;
}

static int cruise_position(const Plat_CruiseInfo *c, int index)
{
    for (int k = 0; k < c->nItemCount; k++)
        if (c->pCruiseItem[k].nIndex == index)
            return k;
    return -1;
}

/* Answers message 5 with the camera's cruise lines after a command. */
int Plat_PTZCruiseInfoOptEx(long lLoginId, GUID_ST *guid, int nCommand, Plat_CruiseItem *item)
{
    last_error = ERR_NONE;
    int i = channel(lLoginId, guid, 1);
    if (i < 0)
        return 0;
    if (nCommand < CRUISEADD || nCommand > CRUISEGET || (nCommand != CRUISEGET && !item))
        return fail(ERR_PARAM);
    Plat_CruiseInfo *c = &cameras[i].cruises;
    int error = ERR_NONE;
    if (nCommand != CRUISEGET) {
        int k = cruise_position(c, item->nIndex);
        if (nCommand != CRUISEDEL && (item->listCount < 0 || item->listCount > c->nChCruiseMaxNum))
            error = ERR_PARAM;
        else if (nCommand == CRUISEADD) {
            if (item->nIndex < 1 || item->nIndex > c->nCruisePresetMaxNum)
                error = ERR_PARAM;
            else if (k >= 0)
                error = ERR_EXISTS;
            else
                k = c->nItemCount++;
        } else if (k < 0) {
            error = ERR_NO_CRUISE;
        } else if (nCommand == CRUISEDEL) {
            memmove(&c->pCruiseItem[k], &c->pCruiseItem[k + 1], (--c->nItemCount - k) * sizeof *item);
        }
        if (!error && nCommand != CRUISEDEL) {
            c->pCruiseItem[k] = *item;
            c->pCruiseItem[k].nStructSize = sizeof *item;
            c->pCruiseItem[k].szName[c->nMaxNameLen] = 0;
        }
    }
    Cruise_MsgResult *r = calloc(1, sizeof *r);
    r->ulNodeID = nodes[i].ulNodeID;
    r->guidNodeID = nodes[i].guidNodeID;
    r->nOptType = nCommand;
    r->nResult = error != ERR_NONE;
    r->nErrorID = error;
    r->nLen = sizeof r->pCruiseInfo;
    r->pCruiseInfo = *c;
    send_msg(lLoginId, MSG_CRUISE, r, sizeof *r);
    free(r);
    return error ? fail(error) : 1;
}

int Plat_PTZCruiseEx(long lLoginId, GUID_ST *guid, int nCommand, int ulIndex, int nSpeed)
{
    last_error = ERR_NONE;
    int i = channel(lLoginId, guid, 1);
    if (i < 0)
        return 0;
    if (nCommand < CRUISEGO || nCommand > CRUISEGO_ONECE)
        return fail(ERR_PARAM);
    if (cruise_position(&cameras[i].cruises, ulIndex) < 0)
        return fail(ERR_NO_CRUISE);
    cameras[i].cruising = nCommand == CRUISESTOP ? 0 : ulIndex;
    return 1;
}

int Plat_PTZSetGuardEx(long loginID, GUID_ST *guid, int smart, const char *name, int time, int nIndex)
{
    last_error = ERR_NONE;
    int i = channel(loginID, guid, 1);
    if (i < 0)
        return 0;
    if (nIndex < 1 || nIndex > MAX_PRESET || time == 0)
        return fail(ERR_PARAM);
    Camera *c = &cameras[i];
    c->guard_smart = smart;
    c->guard_time = time;
    c->guard_preset = nIndex;
    snprintf(c->guard_name, sizeof c->guard_name, "%s", name ? name : "");
    return 1;
}

int Plat_GetDeviceAbilityEx(long LoginId, GUID_ST *guid, int dwBit, int *outBuffer)
{
    last_error = ERR_NONE;
    int i = channel(LoginId, guid, 0);
    if (i < 0)
        return 0;
    if (!outBuffer)
        return fail(ERR_PARAM);
    *outBuffer = cameras[i].ability & dwBit;
    return 1;
}

/* Every channel records all the time, in files of one hour. */
int Plat_RecordSearch_Guid(long lLoginId, GUID_ST *lpGUID, int nRecType, long long dwBegintime, long long dwEndTime,
                           int bQueryDaysForRec)
{
    last_error = ERR_NONE;
    int i = channel(lLoginId, lpGUID, 0);
    if (i < 0)
        return 0;
    Plat_Rec_File *files = calloc(MAX_RECORD_FILES, sizeof *files);
    int count = 0;
    long long hour = dwBegintime - dwBegintime % HOUR;
    for (; (nRecType & RECORD_TYPE_SCHEDULE) && hour < dwEndTime && count < MAX_RECORD_FILES; hour += HOUR) {
        Plat_Rec_File *f = &files[count++];
        f->ulNodeID = nodes[i].ulNodeID;
        f->guid = nodes[i].guidNodeID;
        f->nRecType = RECORD_TYPE_SCHEDULE;
        f->ullstartTime = hour;
        f->ullendTime = hour + HOUR;
    }
    PlayBack_MsgResult r = { nodes[i].ulNodeID, nodes[i].guidNodeID, 0, PLAYBACK_SEARCH, 1, ERR_NONE,
                             count * (int)sizeof *files, files };
    send_msg(lLoginId, MSG_PLAYBACK, &r, sizeof r);
    free(files);
    return 1;
}

static void send_download(Download *d, long id, int operation)
{
    PlayBack_MsgResult r = { nodes[d->node].ulNodeID, nodes[d->node].guidNodeID, id, operation, 1, ERR_NONE, 0, NULL };
    send_msg(d->login, MSG_PLAYBACK, &r, sizeof r);
}

long Plat_StartDownloadByTimeEx(long lLoginId, GUID_ST *guid, int nRecordFileType, long long tmStart, long long tmEnd,
                                int bUseNat, const char *sSavedFileName)
{
    last_error = ERR_NONE;
    int i = channel(lLoginId, guid, 0);
    if (i < 0)
        return 0;
    if (tmStart >= tmEnd || !sSavedFileName)
        return fail(ERR_PARAM);
    long id = 1;
    while (id <= MAX_DOWNLOADS && downloads[id].file)
        id++;
    if (id > MAX_DOWNLOADS)
        return fail(ERR_PARAM);
    FILE *file = fopen(sSavedFileName, "wb");
    if (!file)
        return fail(ERR_FILE);
    Download d = { file, i, lLoginId, tmStart, tmEnd, tmStart };
    downloads[id] = d;
    send_download(&downloads[id], id, DOWNLOAD_START);
    return id;
}

/* Writes the next part of the span and returns the percent done, or -1 for an unknown id. */
int Plat_GetDownloadPosEx(long lDownloadId)
{
    last_error = ERR_NONE;
    if (lDownloadId < 1 || lDownloadId > MAX_DOWNLOADS || !downloads[lDownloadId].file)
        return fail(ERR_NO_DOWNLOAD) - 1;
    Download *d = &downloads[lDownloadId];
    if (d->next < d->end) {
        long long part = (d->end - d->start + DOWNLOAD_PARTS - 1) / DOWNLOAD_PARTS;
        for (long long stop = d->next + part; d->next < stop && d->next < d->end; d->next++)
            fprintf(d->file, "channel %d second %lld\n", nodes[d->node].nChlNO, d->next);
        fflush(d->file);
        if (d->next == d->end)
            send_download(d, lDownloadId, DOWNLOAD_END);
    }
    return (int)((d->next - d->start) * 100 / (d->end - d->start));
}

int Plat_StopDownloadEx(long lDownloadId)
{
    last_error = ERR_NONE;
    if (lDownloadId < 1 || lDownloadId > MAX_DOWNLOADS || !downloads[lDownloadId].file)
        return fail(ERR_NO_DOWNLOAD);
    fclose(downloads[lDownloadId].file);
    downloads[lDownloadId].file = NULL;
    return 1;
}

/* Reports each alarm active on the platform: video loss on the offline channels. */
int Plat_SubscribeAlarmEx(long loginID, AlarmCallback cbPlatAlarm, void *pUser)
{
    last_error = ERR_NONE;
    if (!logged_in(loginID))
        return fail(ERR_NOT_LOGIN);
    if (!cbPlatAlarm)
        return fail(ERR_PARAM);
    alarm_cbs[loginID] = cbPlatAlarm;
    for (int i = 1; i < NODES; i++) {
        if (nodes[i].nOnline)
            continue;
        Plat_AlarmInfo alarm = { nodes[i].nNodeType, nodes[i].ulNodeID, nodes[i].guidNodeID, ALARM_VIDEO_LOSS, { 0, 0 }, 1 };
        cbPlatAlarm(loginID, &alarm, sizeof alarm, pUser);
    }
    return 1;
}

int Plat_UnSubscribeAlarmEx(long loginID)
{
    last_error = ERR_NONE;
    if (!logged_in(loginID))
        return fail(ERR_NOT_LOGIN);
    if (!alarm_cbs[loginID])
        return fail(ERR_NOT_SUBSCRIBED);
    alarm_cbs[loginID] = NULL;
    return 1;
}

/* Each channel takes a snapshot every hour, named after the channel and its time. */
static void picture_name(int channel, long long time, char *name, size_t size)
{
    time_t t = (time_t)time;
    struct tm tm;
    int n = snprintf(name, size, "CH%02d_", channel);
    strftime(name + n, size - n, "%Y%m%d%H%M%S.jpg", localtime_r(&t, &tm));
}

/* Answers message 12 with one page (from 1) of the pictures taken in the span. */
long Plat_SearchPicEx(long loginId, GUID_ST *guid, long long start, long long end, int bDev, int pageIndex,
                      int picturesPerPage)
{
    last_error = ERR_NONE;
    int i = channel(loginId, guid, 0);
    if (i < 0)
        return 0;
    if (pageIndex < 1 || picturesPerPage < 1 || picturesPerPage > MAX_RECORD_FILES)
        return fail(ERR_PARAM);
    SearchPic_MsgResult *r = calloc(1, sizeof *r + picturesPerPage * sizeof(Net_Pic_Log));
    Net_Pic_Log *pictures = (Net_Pic_Log *)(r + 1);
    int count = 0;
    long long first = (start + HOUR - 1) / HOUR * HOUR + (long long)(pageIndex - 1) * picturesPerPage * HOUR;
    for (long long time = first; time <= end && count < picturesPerPage; time += HOUR) {
        Net_Pic_Log *p = &pictures[count];
        picture_name(nodes[i].nChlNO, time, p->byPicName, sizeof p->byPicName);
        p->dwTime = (unsigned int)time;
        p->dwImageIndex = (pageIndex - 1) * picturesPerPage + count++;
        p->dwPageIndex = pageIndex;
        p->dwPageSize = picturesPerPage;
    }
    r->nOptType = 0;
    r->nResult = count > 0;
    r->nBufLen = count * sizeof *pictures;
    send_msg(loginId, MSG_PICTURE, r, sizeof *r + r->nBufLen);
    free(r);
    return ++picture_searches;
}

/* Returns the size of the channel's picture of that time and name, or 0 when it has none. */
long Plat_GetPicInfoEx(long loginId, GUID_ST *guid, long long today, const char *sName, int len, int bDev,
                       int dwImageIndex, int dwPageIndex, int dwPageSize)
{
    last_error = ERR_NONE;
    int i = channel(loginId, guid, 0);
    if (i < 0)
        return 0;
    char name[64];
    picture_name(nodes[i].nChlNO, today, name, sizeof name);
    size_t n = sName && len > 0 ? strnlen(sName, len) : 0;
    if (today % HOUR || n != strlen(name) || memcmp(sName, name, n))
        return fail(ERR_NO_PICTURE);
    return 40000 + (nodes[i].ulNodeID * 7919L + today / HOUR) % 20000;
}

/* Sends the package to the device, answering message 13 with the percent sent. */
long Plat_UpgradeDev(long hClient, GUID_ST *guid, const char *sPathFile)
{
    last_error = ERR_NONE;
    int i = channel(hClient, guid, 1);
    if (i < 0)
        return 0;
    FILE *file = sPathFile ? fopen(sPathFile, "rb") : NULL;
    if (!file)
        return fail(ERR_FILE);
    fseek(file, 0, SEEK_END);
    long size = ftell(file), sent = 0, part = size / 4 + 1;
    rewind(file);
    char *buf = malloc(part);
    updateStatus status;
    size_t n;
    do {
        n = fread(buf, 1, part, file);
        sent += n;
        status.processID = size ? (int)(sent * 100 / size) : 100;
        status.isFinishd = sent >= size;
        send_msg(hClient, MSG_UPGRADE, &status, sizeof status);
    } while (!status.isFinishd && n > 0);
    free(buf);
    fclose(file);
    if (!status.isFinishd)
        return fail(ERR_FILE);
    return ++upgrades;
}

/* Answers message 3 with a new stream. */
long Plat_LivePlayEx(long loginId, GUID_ST *Guid, int streamType, void *hWnd, void *realStreamCallback, void *userdata)
{
    last_error = ERR_NONE;
    int i = channel(loginId, Guid, 1);
    if (i < 0)
        return 0;
    streams++;
    StreamPlay_MsgResult r = { streams, streams, nodes[i].ulNodeID, nodes[i].guidNodeID, 0, 0, ERR_NONE };
    send_msg(loginId, MSG_STREAM, &r, sizeof r);
    return streams;
}

/* Answers message 6 with the node and the command. */
int Plat_GetDevConfigEx(long loginID, GUID_ST *nodeGuid, int nCommand)
{
    last_error = ERR_NONE;
    int i = channel(loginID, nodeGuid, 1);
    if (i < 0)
        return 0;
    Config_MsgResult r = { nodes[i].ulNodeID, nCommand, 0, ERR_NONE, 0, NULL };
    send_msg(loginID, MSG_CONFIG, &r, sizeof r);
    return 1;
}
