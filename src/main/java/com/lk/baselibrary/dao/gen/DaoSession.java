/*
 * Holds one DAO per entity type for a single session over a shared database. The constructor
 * clones each DaoConfig from the map built by DaoMaster and gives each clone an identity scope of
 * the requested type. It then builds each DAO on its clone and registers the DAO under its entity
 * class. Because the configs are cloned, each session keeps its own entity caches, which clear()
 * empties all at once, while the database is shared.
 */
package com.lk.baselibrary.dao.gen;

import com.lk.baselibrary.dao.ChatGroupContactInfo;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.ChatUnplay;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.DeviceLocation;
import com.lk.baselibrary.dao.HistoryRemark;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.dao.LocalMessage;
import com.lk.baselibrary.dao.OwnedDevicesInfo;
import com.lk.baselibrary.dao.SosNumber;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.VoiceRemindInfo;
import com.lk.baselibrary.dao.WhiteContactInfo;
import com.lk.baselibrary.dao.watchinfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies of the master's configs. Each copy holds its DAO's identity scope,
     * which clear() empties.
     */
    private final DaoConfig chatGroupContactInfoDaoConfig;
    private final DaoConfig chatGroupDevicesInfoDaoConfig;
    private final DaoConfig chatMessageDaoConfig;
    private final DaoConfig chatUnplayDaoConfig;
    private final DaoConfig deviceInfoDaoConfig;
    private final DaoConfig deviceLocationDaoConfig;
    private final DaoConfig historyRemarkDaoConfig;
    private final DaoConfig juHuoDeviceInfoDaoConfig;
    private final DaoConfig localMessageDaoConfig;
    private final DaoConfig ownedDevicesInfoDaoConfig;
    private final DaoConfig sosNumberDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig voiceRemindInfoDaoConfig;
    private final DaoConfig watchinfoDaoConfig;
    private final DaoConfig whiteContactInfoDaoConfig;

    /**
     * Created once in the constructor and returned unchanged by the getters, so every caller of a
     * given session shares the same DAO instance.
     */
    private final ChatGroupContactInfoDao chatGroupContactInfoDao;
    private final ChatGroupDevicesInfoDao chatGroupDevicesInfoDao;
    private final ChatMessageDao chatMessageDao;
    private final ChatUnplayDao chatUnplayDao;
    private final DeviceInfoDao deviceInfoDao;
    private final DeviceLocationDao deviceLocationDao;
    private final HistoryRemarkDao historyRemarkDao;
    private final JuHuoDeviceInfoDao juHuoDeviceInfoDao;
    private final LocalMessageDao localMessageDao;
    private final OwnedDevicesInfoDao ownedDevicesInfoDao;
    private final SosNumberDao sosNumberDao;
    private final UserInfoDao userInfoDao;
    private final VoiceRemindInfoDao voiceRemindInfoDao;
    private final watchinfoDao watchinfoDao;
    private final WhiteContactInfoDao whiteContactInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Sessions from the same DaoMaster share this database; only the configs and caches are
        // per session.
        super(db);

        // Cloning keeps the identity scope set next private to this session and leaves the
        // master's entry untouched for later sessions. A class missing from the map makes get
        // return null, and clone then throws.
        chatGroupContactInfoDaoConfig = daoConfigMap.get(ChatGroupContactInfoDao.class).clone();
        // With IdentityScopeType.Session, this sets up a cache of loaded entities keyed by primary
        // key; each config below is treated the same way.
        chatGroupContactInfoDaoConfig.initIdentityScope(type);

        chatGroupDevicesInfoDaoConfig = daoConfigMap.get(ChatGroupDevicesInfoDao.class).clone();
        chatGroupDevicesInfoDaoConfig.initIdentityScope(type);

        chatMessageDaoConfig = daoConfigMap.get(ChatMessageDao.class).clone();
        chatMessageDaoConfig.initIdentityScope(type);

        chatUnplayDaoConfig = daoConfigMap.get(ChatUnplayDao.class).clone();
        chatUnplayDaoConfig.initIdentityScope(type);

        deviceInfoDaoConfig = daoConfigMap.get(DeviceInfoDao.class).clone();
        deviceInfoDaoConfig.initIdentityScope(type);

        deviceLocationDaoConfig = daoConfigMap.get(DeviceLocationDao.class).clone();
        deviceLocationDaoConfig.initIdentityScope(type);

        historyRemarkDaoConfig = daoConfigMap.get(HistoryRemarkDao.class).clone();
        historyRemarkDaoConfig.initIdentityScope(type);

        juHuoDeviceInfoDaoConfig = daoConfigMap.get(JuHuoDeviceInfoDao.class).clone();
        juHuoDeviceInfoDaoConfig.initIdentityScope(type);

        localMessageDaoConfig = daoConfigMap.get(LocalMessageDao.class).clone();
        localMessageDaoConfig.initIdentityScope(type);

        ownedDevicesInfoDaoConfig = daoConfigMap.get(OwnedDevicesInfoDao.class).clone();
        ownedDevicesInfoDaoConfig.initIdentityScope(type);

        sosNumberDaoConfig = daoConfigMap.get(SosNumberDao.class).clone();
        sosNumberDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        voiceRemindInfoDaoConfig = daoConfigMap.get(VoiceRemindInfoDao.class).clone();
        voiceRemindInfoDaoConfig.initIdentityScope(type);

        watchinfoDaoConfig = daoConfigMap.get(watchinfoDao.class).clone();
        watchinfoDaoConfig.initIdentityScope(type);

        whiteContactInfoDaoConfig = daoConfigMap.get(WhiteContactInfoDao.class).clone();
        whiteContactInfoDaoConfig.initIdentityScope(type);

        // Each DAO receives its session-specific config plus this session. These constructions
        // must come after the config setup above, because each DAO reads its identity scope from
        // the config.
        chatGroupContactInfoDao = new ChatGroupContactInfoDao(chatGroupContactInfoDaoConfig, this);
        chatGroupDevicesInfoDao = new ChatGroupDevicesInfoDao(chatGroupDevicesInfoDaoConfig, this);
        chatMessageDao = new ChatMessageDao(chatMessageDaoConfig, this);
        chatUnplayDao = new ChatUnplayDao(chatUnplayDaoConfig, this);
        deviceInfoDao = new DeviceInfoDao(deviceInfoDaoConfig, this);
        deviceLocationDao = new DeviceLocationDao(deviceLocationDaoConfig, this);
        historyRemarkDao = new HistoryRemarkDao(historyRemarkDaoConfig, this);
        juHuoDeviceInfoDao = new JuHuoDeviceInfoDao(juHuoDeviceInfoDaoConfig, this);
        localMessageDao = new LocalMessageDao(localMessageDaoConfig, this);
        ownedDevicesInfoDao = new OwnedDevicesInfoDao(ownedDevicesInfoDaoConfig, this);
        sosNumberDao = new SosNumberDao(sosNumberDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        voiceRemindInfoDao = new VoiceRemindInfoDao(voiceRemindInfoDaoConfig, this);
        watchinfoDao = new watchinfoDao(watchinfoDaoConfig, this);
        whiteContactInfoDao = new WhiteContactInfoDao(whiteContactInfoDaoConfig, this);

        // registerDao maps each entity class to its DAO, so session-level calls that take an
        // entity find the right DAO from the entity's class.
        registerDao(ChatGroupContactInfo.class, chatGroupContactInfoDao);
        registerDao(ChatGroupDevicesInfo.class, chatGroupDevicesInfoDao);
        registerDao(ChatMessage.class, chatMessageDao);
        registerDao(ChatUnplay.class, chatUnplayDao);
        registerDao(DeviceInfo.class, deviceInfoDao);
        registerDao(DeviceLocation.class, deviceLocationDao);
        registerDao(HistoryRemark.class, historyRemarkDao);
        registerDao(JuHuoDeviceInfo.class, juHuoDeviceInfoDao);
        registerDao(LocalMessage.class, localMessageDao);
        registerDao(OwnedDevicesInfo.class, ownedDevicesInfoDao);
        registerDao(SosNumber.class, sosNumberDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(VoiceRemindInfo.class, voiceRemindInfoDao);
        registerDao(watchinfo.class, watchinfoDao);
        registerDao(WhiteContactInfo.class, whiteContactInfoDao);
    }
    
    /**
     * Empties every cached entity in this session, so later loads read fresh objects from the
     * database. Objects that callers already hold are not changed.
     */
    public void clear() {
        chatGroupContactInfoDaoConfig.clearIdentityScope();
        chatGroupDevicesInfoDaoConfig.clearIdentityScope();
        chatMessageDaoConfig.clearIdentityScope();
        chatUnplayDaoConfig.clearIdentityScope();
        deviceInfoDaoConfig.clearIdentityScope();
        deviceLocationDaoConfig.clearIdentityScope();
        historyRemarkDaoConfig.clearIdentityScope();
        juHuoDeviceInfoDaoConfig.clearIdentityScope();
        localMessageDaoConfig.clearIdentityScope();
        ownedDevicesInfoDaoConfig.clearIdentityScope();
        sosNumberDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        voiceRemindInfoDaoConfig.clearIdentityScope();
        watchinfoDaoConfig.clearIdentityScope();
        whiteContactInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Returns this session's DAO, which is bound to the session's identity scope. The other
     * getters below follow the same pattern.
     */
    public ChatGroupContactInfoDao getChatGroupContactInfoDao() {
        return chatGroupContactInfoDao;
    }

    public ChatGroupDevicesInfoDao getChatGroupDevicesInfoDao() {
        return chatGroupDevicesInfoDao;
    }

    public ChatMessageDao getChatMessageDao() {
        return chatMessageDao;
    }

    public ChatUnplayDao getChatUnplayDao() {
        return chatUnplayDao;
    }

    public DeviceInfoDao getDeviceInfoDao() {
        return deviceInfoDao;
    }

    public DeviceLocationDao getDeviceLocationDao() {
        return deviceLocationDao;
    }

    public HistoryRemarkDao getHistoryRemarkDao() {
        return historyRemarkDao;
    }

    public JuHuoDeviceInfoDao getJuHuoDeviceInfoDao() {
        return juHuoDeviceInfoDao;
    }

    public LocalMessageDao getLocalMessageDao() {
        return localMessageDao;
    }

    public OwnedDevicesInfoDao getOwnedDevicesInfoDao() {
        return ownedDevicesInfoDao;
    }

    public SosNumberDao getSosNumberDao() {
        return sosNumberDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public VoiceRemindInfoDao getVoiceRemindInfoDao() {
        return voiceRemindInfoDao;
    }

    /**
     * The DAO type name is lowercase, as declared.
     */
    public watchinfoDao getWatchinfoDao() {
        return watchinfoDao;
    }

    public WhiteContactInfoDao getWhiteContactInfoDao() {
        return whiteContactInfoDao;
    }

}
