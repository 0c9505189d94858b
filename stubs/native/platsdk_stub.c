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

/* Connection states of Login_MsgResult, as MessageCallbackImpl reads them. */
enum { PLAT_CONNECT_SUCCESS = 5, PLAT_LOGIN_FAIL = 7, PLAT_LOGIN_SUCCESS = 8 };

/* Message types of the message callback. */
enum { MSG_LOGIN = 1, MSG_RES_LIST = 2 };

/* Error codes returned by Plat_GetLastErrorEx. */
enum {
    ERR_NONE, ERR_NOT_INIT, ERR_USER_PWD, ERR_TOO_MANY_SESSIONS, ERR_NOT_LOGIN, ERR_NO_NODE,
    ERR_OFFLINE, ERR_PARAM
};

typedef void (*MessageCallback)(long lLoginID, long lMsgType, void *szBuf, int nLen, void *pUser);

static int initialized;
static MessageCallback message_cb;
static void *message_user;
static int last_error;
static int sessions[MAX_SESSIONS + 1];
static LpPlat_ResNodeInfo nodes[NODES];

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
