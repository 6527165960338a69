/*
 * Applies two remote JSON configurations to local stores. applyRemoteConfig spreads an ad config
 * across the placement, rule, URL, event blacklist, keep-alive, bidding and ad request tables, and
 * applyConversionConfig stores conversion settings. Both are gated by a pair of saved preferences:
 * the last applied config version and the app version code it was applied under. Those preferences
 * are written only after every section has been stored, so a run that throws is retried on the
 * next call. Every store is reached through the lazily created ContextHolder singleton and is
 * skipped when null. reportVoValue compares the stored conversion sample with a saved micros value
 * and logs the positive difference as a purchase.
 */
package ads.revenue;

import kotlin.jvm.internal.PropertyReference0Impl;

import app.analytics.AttributionEvents;
import app.analytics.PrefsField;
import app.core2.FontCacheKey;
import app.core2.FontCacheSpec;
import app.core2.Insets;
import app.core2.MediaRecord;
import app.core2.MetricsRecord;
import app.core2.RevisionKey;
import app.core2.Size3;
import app.core2.StorageLocations;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import bidding.BiddingSettings;

import ad.bidding.store.AdConfigDao;
import ad.bidding.store.AdPlatformRuleDataSource;
import ad.bidding.store.AliveConfigDao;
import ad.bidding.store.ConfigDao;
import ad.bidding.store.ConversionConfigDao;
import ad.bidding.store.LogEventDataSource;
import ad.bidding.store.PendingRecordHolder;
import ad.bidding.store.SmartAdDao;

import com.priratec.recovery.valuesper.helper.AppGlobals;

import kotlinx.coroutines.CoroutineDispatcher;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Lazy;

import metrics.Sample;
import metrics.SampleRecord;

import org.json.JSONArray;
import org.json.JSONObject;

import records.AliveStateRecord;
import app.analytics3.TimestampedText;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

import repository.ContextHolder;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

import stores.AdConfigRepository;
import stores.AdRequestStore;
import stores.AliveStore;
import stores.AppOpenAdLoader;
import stores.ConfigStore;
import stores.TrackingStore;
import stores.UrlStorage;

/**
 * Static methods do all the parsing; an instance only carries a scope bound to the IO dispatcher.
 */
public final class RemoteConfigParser {
   /**
    * Property references for the five preference entries used here. Indexes 0 and 1 belong to the
    * ad config gate, 2 and 3 to the conversion config gate, and 4 to the saved micros value read
    * by reportVoValue. The methods fetch these references, but they read and write the values
    * through PrefsField by name.
    */
   @SuppressWarnings("unchecked")
   public static final KProperty<Object>[] configKeys = new KProperty[]{
         Reflection.mutableProperty0(new MutablePropertyReference0Impl(RemoteConfigParser.class, "spParseVersion", "<v#0>", 0)),
         Reflection.mutableProperty0(new MutablePropertyReference0Impl(RemoteConfigParser.class, "spParseAppVersionCode", "<v#1>", 0)),
         Reflection.mutableProperty0(new MutablePropertyReference0Impl(RemoteConfigParser.class, "spConversionParseVersion", "<v#2>", 0)),
         Reflection.mutableProperty0(new MutablePropertyReference0Impl(RemoteConfigParser.class, "spConversionParseAppVersionCode", "<v#3>", 0)),
         Reflection.property0(new PropertyReference0Impl(RemoteConfigParser.class, "voValueMicros", "<v#4>", 0))};
   public final CoroutineScope holder;
   /** The scope under the name the config refresh launches in. */
   public final CoroutineScope scope;

   public RemoteConfigParser() {
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      this.holder = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
      this.scope = this.holder;
   }

   /**
    * Builds a switch set from one switch object. A present object gives appOpenAdSwitch, which
    * defaults to 1 when its key is absent, and five bidding switches, which default to 0. A null
    * object, such as a missing googleSwitch block, gives Insets(0) instead.
    */
   public static Insets parseSwitchConfig(JSONObject json) {
      if (json != null) {
         return new Insets(json.optInt("appOpenAdSwitch", 1), json.optInt("lorlaTecSwitch"),
               json.optInt("lorlaTecApiSwitch"), json.optInt("lorlaTecNativeSwitch"),
               json.optInt("lorlaTecBannerSwitch"), json.optInt("lorlaTecEstimateSwitch"));
      }
      return new Insets(0);
   }

   /**
    * Parses the ad config string and replaces each section's table wholesale. A section absent
    * from the JSON leaves its table untouched. The ad request table is the exception: it is always
    * cleared and refilled from the source lists of rule and lorlaTec. Any exception, including an
    * unparsable string, is printed and swallowed.
    */
   public static void applyRemoteConfig(String configJson) {
      KProperty<Object>[] keys = configKeys;
      // -1 sits below any real version code or config version, so on the very first run the gate
      // always passes.
      Integer defaultValue = -1;
      PrefsField spParseVersionPref = new PrefsField<>("spParseVersion", defaultValue);
      PrefsField spParseAppCodePref = new PrefsField<>("spParseAppVersionCode", defaultValue);

      try {
         // A string that is not a JSON object throws here, and the catch ends the call before
         // anything is written.
         JSONObject jsonObj = new JSONObject(configJson);
         int version = jsonObj.optInt("version");
         KProperty<Object> appCodeKey = keys[1];
         int appVer = ((Number) spParseAppCodePref.get(defaultValue, "spParseAppVersionCode")).intValue();
         int i = 0;
         KProperty<Object> versionKey = keys[0];
         int spVer = ((Number) spParseVersionPref.get(defaultValue, "spParseVersion")).intValue();
         PackageInfo packageInfo = AppGlobals.Provider.get().packageInfo;
         // With no package info the current code is 0, which still exceeds the -1 default on a
         // first run.
         int currentVersion = packageInfo != null ? packageInfo.versionCode : 0;
         // Skip when this config version was already applied for the current app version.
         boolean skip;
         // The config is reapplied when the app was updated since the last apply or when the
         // config version rose. Example: saved code 12, current 12, saved version 5. An incoming
         // version 5 is skipped and version 6 is applied. After an update to 13, even version 5 is
         // applied again.
         if (appVer < currentVersion || version > spVer) {
            skip = false;
         } else {
            skip = true;
         }

         if (skip) {
            return;
         }

         // Collects per-source limits from rule.source (last field 0) and lorlaTec.source (last
         // field 1) into one list for the ad request table.
         ArrayList<MetricsRecord> safeData = new ArrayList<>();
         // The placement table is touched only when this data array is present.
         JSONArray dataArr = jsonObj.optJSONArray("data");
         if (dataArr != null) {
            ArrayList<FontCacheKey> safeConfig = new ArrayList<>();
            int length = dataArr.length();

            // Flattens scene, then placement: every placement row copies its scene's name,
            // category, cacheSwitch, validTime and channelSwitch. A scene with two placements and
            // another with three give five rows.
            for (; i < length; ++i) {
               JSONObject o = dataArr.optJSONObject(i);
               String adScene = o.optString("scene");
               int adCategory = o.optInt("category");
               int cacheSwitch = o.optInt("cacheSwitch");
               int validTime = o.optInt("validTime");
               int channelSwitch = o.optInt("channelSwitch");
               JSONArray appList = o.optJSONArray("data");
               if (appList != null) {
                  int appListLength = appList.length();

                  for (int index = 0; index < appListLength; ++index) {
                     JSONObject item = appList.optJSONObject(index);
                     String adId = item.optString("adId");
                     String adSource = item.optString("adSource");
                     String adModel = item.optString("model");
                     int adPriority = item.optInt("priority");
                     String adChannel = item.optString("tpDefaultConfig");
                     safeConfig.add(new FontCacheKey(adScene, adCategory, adId, adSource, adModel, adPriority, cacheSwitch, validTime, channelSwitch, adChannel));
                  }
               }
            }

            AdConfigRepository adConfigRepository = ((ContextHolder) ((Lazy) ContextHolder.instance).getValue()).adConfigRepository;
            if (adConfigRepository != null) {
               SmartAdDao adConfigDao = adConfigRepository.adConfigDao;
               // Old rows are deleted before the insert, so the table ends up exactly equal to the
               // flattened list. A data array with no placements leaves it empty.
               adConfigDao.deleteAllAdConfigs();
               adConfigDao.insertAdConfigs(safeConfig);
            }
         }

         JSONObject rule = jsonObj.optJSONObject("rule");
         if (rule != null) {
            JSONObject frequency = rule.optJSONObject("frequency");
            // A missing frequency block stores zeros for cd, number and interval.
            Size3 frequencyConfig = new Size3(frequency != null ? frequency.optInt("cd") : 0,
                  frequency != null ? frequency.optInt("number") : 0,
                  frequency != null ? frequency.optInt("interval") : 0);
            ConfigStore configStore = ((ContextHolder) ((Lazy) ContextHolder.instance).getValue()).configStore;
            if (configStore != null) {
               // Built from the four switch groups; any missing group becomes Insets(0) through
               // parseSwitchConfig.
               StorageLocations ruleConfig = new StorageLocations(0L,
                     parseSwitchConfig(rule.optJSONObject("switch")), parseSwitchConfig(rule.optJSONObject("googleSwitch")),
                     parseSwitchConfig(rule.optJSONObject("metaSwitch")), parseSwitchConfig(rule.optJSONObject("otherSwitch")), frequencyConfig);
               ConfigDao configDao = configStore.configDao;
               StorageLocations previous = configDao.getRemoteConfig();
               // runtimeState is copied from the stored record so that replacing the rule config
               // keeps that state across updates. With no stored record, it keeps whatever the
               // constructor set.
               if (previous != null) {
                  ruleConfig.cdStartTime = previous.cdStartTime;
               }
               configDao.saveRemoteConfig(ruleConfig);
            }

            // Source limits are gathered here but written only once, together with the lorlaTec
            // sources, near the end.
            JSONArray res = rule.optJSONArray("source");
            if (res != null) {
               int length = res.length();

               for (int index = 0; index < length; ++index) {
                  JSONObject obj = res.optJSONObject(index);
                  String adSource = obj.optString("adSource");
                  int request = obj.optInt("request");
                  int fail = obj.optInt("fail");
                  int show = obj.optInt("show");
                  int click = obj.optInt("click");
                  int materialRequest = obj.optInt("materialRequest");
                  int materialFail = obj.optInt("materialFail");
                  safeData.add(new MetricsRecord(adSource, request, fail, show, click, materialRequest, materialFail, 0));
               }
            }
         }

         // The whole address record is replaced, so a key missing from this block does not keep
         // its old stored value.
         JSONObject address = jsonObj.optJSONObject("address");
         if (address != null) {
            String log = address.optString("log");
            String attr = address.optString("attribution");
            String privacy = address.optString("privacy");
            String terms = address.optString("terms");
            String feedback = address.optString("feedback");
            String config = address.optString("config");
            String fcm = address.optString("fcm");
            // JSON keys and local names differ here: customBidding, displayAd, winAd and
            // cloudConfig fill the last four record fields, in that order.
            String adLog = address.optString("customBidding");
            String metricsLog = address.optString("displayAd");
            String perfLog = address.optString("winAd");
            String errorLog = address.optString("cloudConfig");
            UrlStorage urlStorage = ((ContextHolder) ((Lazy) ContextHolder.instance).getValue()).urlStorage;
            if (urlStorage != null) {
               MediaRecord addressRecord = new MediaRecord(0L, log, attr, privacy,
                     terms, feedback, config, fcm, adLog, metricsLog, perfLog, errorLog);
               PendingRecordHolder pendingRecord = urlStorage.pendingRecord;
               // Clearing before setting leaves exactly one pending address record.
               pendingRecord.clearData();
               pendingRecord.setData(addressRecord);
            }
         }

         JSONObject cms = jsonObj.optJSONObject("cms");
         if (cms != null) {
            JSONArray eventBlacklist = cms.optJSONArray("eventBlacklist");
            if (eventBlacklist != null) {
               // The blacklist is replaced only when the array is present; an empty array clears
               // it.
               ArrayList<TimestampedText> logEvents = new ArrayList<>();
               int length = eventBlacklist.length();

               for (int index = 0; index < length; ++index) {
                  logEvents.add(new TimestampedText(0L, eventBlacklist.getString(index)));
               }

               TrackingStore trackingStore = ((ContextHolder) ((Lazy) ContextHolder.instance).getValue()).trackingStore;
               if (trackingStore != null) {
                  LogEventDataSource logEventDataSource = trackingStore.logEvents;
                  logEventDataSource.deleteAllLogEvents();
                  logEventDataSource.replaceLogEvents(logEvents);
               }
            }

            // Defaults of 120 and 30 apply when the cms block lacks these keys. The keep-alive
            // record is replaced whenever cms is present, even if both keys are missing.
            int aliveInterval = cms.optInt("aliveInterval", 120);
            int deviation = cms.optInt("aliveDeviation", 30);
            AliveStore aliveStore = ((ContextHolder) ((Lazy) ContextHolder.instance).getValue()).aliveStore;
            if (aliveStore != null) {
               AliveStateRecord aliveRecord = new AliveStateRecord(aliveInterval, deviation, 1);
               AliveConfigDao aliveConfigDao = aliveStore.aliveConfigDao;
               aliveConfigDao.clearAliveConfig();
               aliveConfigDao.saveAliveConfig(aliveRecord);
            }
         }

         JSONObject lorlaTec = jsonObj.optJSONObject("lorlaTec");
         if (lorlaTec != null) {
            BiddingSettings settings = ((ContextHolder) ((Lazy) ContextHolder.instance).getValue()).settings;
            if (settings != null) {
               AdConfigDao smartAdDao = settings.smartAdDao;
               // taskInterval and initInterval are each 0 when absent, and the single task row is
               // replaced.
               RevisionKey taskConfig = new RevisionKey(lorlaTec.optInt("taskInterval"), lorlaTec.optInt("initInterval"), 0L);
               smartAdDao.deleteTaskConfig();
               smartAdDao.insertTaskConfig(taskConfig);
            }

            JSONArray appList = lorlaTec.optJSONArray("source");
            if (appList != null) {
               int length = appList.length();

               for (int index = 0; index < length; ++index) {
                  JSONObject sourceJson = appList.optJSONObject(index);
                  String adSource = sourceJson.optString("adSource");
                  int request = sourceJson.optInt("request");
                  int fail = sourceJson.optInt("fail");
                  int show = sourceJson.optInt("show");
                  int click = sourceJson.optInt("click");
                  int materialRequest = sourceJson.optInt("materialRequest");
                  int materialFail = sourceJson.optInt("materialFail");
                  safeData.add(new MetricsRecord(adSource, request, fail, show, click, materialRequest, materialFail, 1));
               }
            }

            JSONArray bidding = lorlaTec.optJSONArray("bidding");
            if (bidding != null) {
               ArrayList<FontCacheSpec> resValues = new ArrayList<>();
               int length = bidding.length();

               for (int index = 0; index < length; ++index) {
                  // Unlike the other loops, this one uses getJSONObject and getJSONArray. A
                  // non-object entry or a missing data array therefore throws, which skips every
                  // later section and leaves the saved versions unchanged.
                  JSONObject biddingJson = bidding.getJSONObject(index);
                  String adSource = biddingJson.optString("adSource");
                  int validTime = biddingJson.optInt("validTime");
                  JSONArray dataResult = biddingJson.getJSONArray("data");
                  int dataLength = dataResult.length();

                  for (int dataIndex = 0; dataIndex < dataLength; ++dataIndex) {
                     JSONObject data = dataResult.getJSONObject(dataIndex);
                     int num = data.optInt("num");
                     String adId = data.optString("adId");
                     String model = data.optString("model");
                     // Each bid row repeats its source's adSource and validTime; num, adId and
                     // model come from the entry itself.
                     resValues.add(new FontCacheSpec(num, validTime, 0L, adSource, adId, model));
                  }
               }

               BiddingSettings biddingSettings = ((ContextHolder) ((Lazy) ContextHolder.instance).getValue()).settings;
               if (biddingSettings != null) {
                  AdConfigDao smartAdDao = biddingSettings.smartAdDao;
                  smartAdDao.deleteAllBiddingAds();
                  smartAdDao.insertBiddingAds(resValues);
               }
            }
         }

         // This runs whenever the gate passes. With neither source list present, the table is
         // cleared and left empty.
         AdRequestStore adRequestStore = ((ContextHolder) ((Lazy) ContextHolder.instance).getValue()).adRequestStore;
         if (adRequestStore != null) {
            AdPlatformRuleDataSource analyticsDataSource = adRequestStore.analyticsDataSource;
            analyticsDataSource.deleteAllAdRequests();
            analyticsDataSource.insertAdRequests(safeData);
         }

         // Versions are saved last, so they record a config only after every section above has
         // completed.
         KProperty<Object> savedVersionKey = keys[0];
         spParseVersionPref.set(version, spParseVersionPref.key);
         PackageInfo currentPackageInfo = AppGlobals.Provider.get().packageInfo;
         int currentCode = currentPackageInfo != null ? currentPackageInfo.versionCode : 0;
         KProperty<Object> savedAppCodeKey = keys[1];
         spParseAppCodePref.set(currentCode, spParseAppCodePref.key);
      } catch (Exception e) {
         e.printStackTrace();
         e.getLocalizedMessage();
      }
   }

   /**
    * Uses the same version gate as applyRemoteConfig, but with its own pair of preferences, so the
    * two configs are tracked independently.
    */
   public static void applyConversionConfig(String jsonStr) {
      KProperty<Object>[] keys = configKeys;

      try {
         Integer versionDefault = -1;
         PrefsField spConversionVersionPref = new PrefsField<>("spConversionParseVersion", versionDefault);
         Integer appCodeDefault = -1;
         PrefsField spConversionAppCodePref = new PrefsField<>("spConversionParseAppVersionCode", appCodeDefault);
         JSONObject jsonObj = new JSONObject(jsonStr);
         int version = jsonObj.optInt("version");
         KProperty<Object> appCodeKey = keys[3];
         int appVer = ((Number) spConversionAppCodePref.get(appCodeDefault, "spConversionParseAppVersionCode")).intValue();
         KProperty<Object> versionKey = keys[2];
         int spVer = ((Number) spConversionVersionPref.get(versionDefault, "spConversionParseVersion")).intValue();
         PackageInfo packageInfo = AppGlobals.Provider.get().packageInfo;
         int i = 0;
         // Skip when this config version was already applied for the current app version.
         boolean skip;
         // Same rule as the ad config gate: an app update or a higher config version lets the
         // config through.
         if (appVer < (packageInfo != null ? packageInfo.versionCode : 0) || version > spVer) {
            skip = false;
         } else {
            skip = true;
         }

         if (skip) {
            return;
         }

         // aeo and ltv become lists of doubles. optDouble yields NaN for an entry that is not a
         // number.
         ArrayList<Double> aeoList = new ArrayList<>();
         JSONArray aeoJson = jsonObj.optJSONArray("aeo");
         if (aeoJson != null) {
            int length = aeoJson.length();

            for (int index = 0; index < length; ++index) {
               aeoList.add(Double.valueOf(aeoJson.optDouble(index)));
            }
         }

         JSONObject voJson = jsonObj.optJSONObject("vo");
         Sample vo;
         if (voJson != null) {
            int voSwitchValue = voJson.optInt("voSwitch");
            double voBaseValue = voJson.optDouble("baseThreshold");
            double voThreshold = voJson.optDouble("stepThreshold");
            // A voSwitch of 0 calls reportVoValue before the new config is saved, so that call
            // reads the previously stored conversion config and its voSample.
            if (voSwitchValue == 0) {
               reportVoValue();
            }
            vo = new Sample(voSwitchValue, voBaseValue, voThreshold, 0.0);
         } else {
            // Without a vo block the record stores null, which makes later reportVoValue calls do
            // nothing.
            vo = null;
         }

         ArrayList<Double> ltvList = new ArrayList<>();
         JSONArray ltvJson = jsonObj.optJSONArray("ltv");
         if (ltvJson != null) {
            int length = ltvJson.length();

            for (int index = 0; index < length; ++index) {
               ltvList.add(Double.valueOf(ltvJson.optDouble(index)));
            }
         }

         // Both switches default to 1 when absent.
         long purchaseSwitch = jsonObj.optLong("fbPurchaseSwitch", 1L);
         long adImpressionSwitch = jsonObj.optLong("fbAdImpressionSwitch", 1L);
         AppOpenAdLoader userStateManager = ((ContextHolder) ((Lazy) ContextHolder.instance).getValue()).userStateManager;
         if (userStateManager != null) {
            ConversionConfigDao conversionDao = userStateManager.conversionDao;
            // The conversion table always holds at most the one record inserted here.
            conversionDao.deleteAllConversionConfigs();
            conversionDao.insertConversionConfig(new SampleRecord(0L, aeoList, vo, ltvList, purchaseSwitch, adImpressionSwitch));
         }

         KProperty<Object> savedVersionKey = keys[2];
         spConversionVersionPref.set(version, spConversionVersionPref.key);
         PackageInfo currentPackageInfo = AppGlobals.Provider.get().packageInfo;
         // i is still 0 here, so missing package info saves app code 0.
         int currentCode = currentPackageInfo != null ? currentPackageInfo.versionCode : i;
         KProperty<Object> savedAppCodeKey = keys[3];
         spConversionAppCodePref.set(currentCode, spConversionAppCodePref.key);
      } catch (Exception e) {
         e.printStackTrace();
         e.getLocalizedMessage();
      }
   }

   /**
    * Logs a purchase for the amount by which the saved micros value exceeds the stored vo sample
    * value. It does nothing without a store, a stored conversion config, a voSample, or a positive
    * difference.
    */
   public static void reportVoValue() {
      AppOpenAdLoader userStateManager = ((ContextHolder) ((Lazy) ContextHolder.instance).getValue()).userStateManager;
      if (userStateManager != null) {
         SampleRecord conversionConfig = userStateManager.conversionDao.getConversionConfig();
         if (conversionConfig != null) {
            Sample voSample = conversionConfig.voSample;
            if (voSample != null) {
               Bundle bundle = new Bundle();
               // The bundle fields are fixed; only the logged amount varies between calls.
               bundle.putString("fb_currency", "USD");
               bundle.putString("fb_content_type", "re-add");
               bundle.putString("fb_content_id", "99");
               bundle.putInt("fb_num_items", 1);
               Long microsDefault = 0L;
               PrefsField voValueMicrosPref = new PrefsField<>("voValueMicros", microsDefault);
               KProperty<Object> voValueMicrosKey = configKeys[4];
               // Micros convert to units by dividing by one million, so 2,500,000 becomes 2.5.
               // With a sample value of 1.0, the logged amount is 1.5 USD; at 1,000,000 or less,
               // nothing is logged.
               double curValue = ((Number) voValueMicrosPref.get(microsDefault, "voValueMicros")).longValue() / 1E06;
               double sampleValue = voSample.total;
               // Subtracting through the decimal string forms avoids binary rounding noise. For
               // example, 0.3 minus 0.1 gives 0.2, where plain double subtraction gives
               // 0.19999999999999998.
               double diff = new BigDecimal(String.valueOf(curValue)).subtract(new BigDecimal(String.valueOf(sampleValue)))
                     .doubleValue();
               if (diff > 0.0) {
                  AttributionEvents.logPurchase(new BigDecimal(String.valueOf(diff)),
                        Currency.getInstance("USD"), bundle);
               }
            }
         }
      }
   }
}
