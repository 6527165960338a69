package com.priratec.recovery.valuesper.helper.database

// The DAO implementations SmartDatabase_Impl creates, under the names it creates them by.

typealias VideoDao_DatabaseManager_Impl = ad.bidding.store.SmartAdDaoImpl

typealias MediaDao_DatabaseManager_Impl = ad.bidding.store.AdRuleDao

typealias ThumbDao_DatabaseManager_Impl = ad.bidding.store.AdPlatformRuleDao

typealias ScanDao_DatabaseManager_Impl = ad.bidding.store.AdRecordDao

typealias FolderDao_DatabaseManager_Impl = ad.bidding.store.LogEventDao

typealias TrashDao_DatabaseManager_Impl = ad.bidding.store.AddressDaoImpl

typealias CacheDao_DatabaseManager_Impl = ad.bidding.store.CmsLevelDaoImpl

typealias AlbumDao_DatabaseManager_Impl = ad.bidding.store.CmsConfigDaoImpl

typealias LogDao_DatabaseManager_Impl = ad.bidding.store.BiddingDao

typealias SettingDao_DatabaseManager_Impl = ad.bidding.store.ConversionDao
