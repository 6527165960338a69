package solreTo;

import app.attest.CommonText;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.filesharing.FileRecord;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import calsaRel.StorageHelper;

public final class CacheLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ImageIndexer owner;

    public CacheLoader(ImageIndexer photoIndexer, kotlin.coroutines.Continuation<? super CacheLoader> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        owner = photoIndexer;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new CacheLoader(owner, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CacheLoader) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object result;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(outcome);

                String path = StorageHelper.resolveStoragePath();

                this.label = 1;

                ThreadLocal dateFormat = ImageIndexer.dateFormat;

                ImageIndexer indexer = owner;
                CoroutineDispatcher dispatchers = Dispatchers.getDefault();
                result = BuildersKt.withContext(Dispatchers.getIO(), new GroupLoader(indexer, path, null), this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(outcome);
                result = outcome;
                break;
            default:
                String message = CommonText.AttestationHelper.decode("");
                throw new IllegalStateException(message);
        }

        List<CacheGroup> groups = (List)result;

        LinkedHashMap final_map = new LinkedHashMap();

        Map map = (Map) final_map;

        for (CacheGroup group : groups) {
            List entries = group.entries;

            if (entries.size() > 1) {
                ByRankComparator comparator = new ByRankComparator();
                CollectionsKt.sortWith(entries, comparator);
            }

            List records = new ArrayList();

            int index = 0;
            for(final Object item : entries) {
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                CacheEntry entry = (CacheEntry) item;
                String key = entry.key;
                if(key == null) key = "";

                String tag = entry.etag;
                if(tag == null) tag = "";

                boolean first = index == 0;

                long size = entry.size;
                int version = entry.version;
                long lastModified = entry.lastModified;

                String entryPath = entry.path;

                long timestamp = entry.timestamp;

                FileRecord fileRecord = new FileRecord(key, size, version, lastModified, entryPath, tag, timestamp, first);
                records.add(index, fileRecord);

                ++index;
            }

            if (records.size() > 1) {
                if (records.size() > 1) {
                    ByDurationComparator comparator = new ByDurationComparator();
                    CollectionsKt.sortWith(records, comparator);
                }

                Iterator iter = records.iterator();

                Object found;
                while(true) {
                    if (!iter.hasNext()) {
                        found = null;
                        break;
                    }

                    Object candidate = iter.next();
                    if (((FileRecord)candidate).directory) {
                        found = candidate;
                        break;
                    }
                }

                // Move the first flagged record to the front.
                FileRecord record = (FileRecord) found;
                if (record != null) {
                    records.remove(record);
                    records.add(0, record);
                }

                String final_key = String.valueOf(group.key.hashCode());

                map.put(final_key, records);
            }

        }
        return MapsKt.toMap(map);
    }
}
