package app.cache;

import query.SelectionTransform;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import java.io.Closeable;
import java.io.File;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import model.CacheInfo;
import model.MediaCategory;
import model.ScanMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import strings.StringDecoder;

public final class MediaFileScanner {
    @NotNull
    public final Context context;

    public MediaFileScanner(@NotNull Context context) {
        this.context = context;
    }

    // Walks the folder recursively: reports every path to onFile and every matching file to onCache.
    public final Object walkFiles(String path, Function2 onFile, Function2 onCache, ContinuationImpl $completion) {
        Function2 action = onFile;
        WalkFilesContinuation $continuation;
        resume: {
            if ($completion instanceof WalkFilesContinuation) {
                $continuation = (WalkFilesContinuation) $completion;
                int label = $continuation.label;
                if ((label & 0x80000000) != 0) {
                    $continuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            $continuation = new WalkFilesContinuation(this, $completion);
        }
        Object result = $continuation.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = $continuation.label;
        int count;
        int index;
        File child;
        File[] files;
        Function2 onDone;
        afterVisit: {
            nextChild: {
                File folder;
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3 && label != 4) {
                                throw new IllegalStateException(StringDecoder.decode(""));
                            }
                            count = $continuation.count;
                            int savedIndex = $continuation.index;
                            files = $continuation.files;
                            onDone = $continuation.onDone;
                            action = $continuation.action;
                            ResultKt.throwOnFailure(result);
                            index = savedIndex + 1;
                            break nextChild;
                        }
                        count = $continuation.count;
                        index = $continuation.index;
                        child = $continuation.parentFile;
                        files = $continuation.files;
                        onDone = $continuation.onDone;
                        action = $continuation.action;
                        ResultKt.throwOnFailure(result);
                        break afterVisit;
                    }
                    folder = $continuation.file;
                    onDone = $continuation.onDone;
                    action = $continuation.action;
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    folder = new File(path);
                    String folderPath = folder.getAbsolutePath();
                    $continuation.action = onFile;
                    onDone = onCache;
                    $continuation.onDone = onCache;
                    $continuation.file = folder;
                    $continuation.label = 1;
                    if (onFile.invoke(folderPath, $continuation) == suspended) {
                        return suspended;
                    }
                }
                files = folder.listFiles();
                if (files == null) {
                    return Unit.INSTANCE;
                }
                count = files.length;
                index = 0;
            }
            if (index >= count) {
                return Unit.INSTANCE;
            }
            child = files[index];
            String filePath = child.getAbsolutePath();
            $continuation.action = action;
            $continuation.onDone = onDone;
            $continuation.file = null;
            $continuation.files = files;
            $continuation.parentFile = child;
            $continuation.index = index;
            $continuation.count = count;
            $continuation.label = 2;
            if (action.invoke(filePath, $continuation) == suspended) {
                return suspended;
            }
        }
        String childPath;
        do {
            if (child.isDirectory()) {
                String dirPath = child.getPath();
                $continuation.action = action;
                $continuation.onDone = onDone;
                $continuation.file = null;
                $continuation.files = files;
                $continuation.parentFile = null;
                $continuation.index = index;
                $continuation.count = count;
                $continuation.label = 3;
                if (walkFiles(dirPath, action, onDone, $continuation) == suspended) {
                    return suspended;
                }
            } else if (StringsKt.endsWith(child.getAbsolutePath(), StringDecoder.decode(""), true)) {
                String fileName = child.getName();
                String dirPath = child.getPath();
                long length = child.length();
                long lastModified = child.lastModified();
                CacheInfo cacheInfo = new CacheInfo(fileName, dirPath, "", "", length, lastModified);
                $continuation.action = action;
                $continuation.onDone = onDone;
                $continuation.file = null;
                $continuation.files = files;
                $continuation.parentFile = null;
                $continuation.index = index;
                $continuation.count = count;
                $continuation.label = 4;
                if (onDone.invoke(cacheInfo, $continuation) == suspended) {
                    return suspended;
                }
            }
            index++;
            if (index >= count) {
                return Unit.INSTANCE;
            }
            child = files[index];
            childPath = child.getAbsolutePath();
            $continuation.action = action;
            $continuation.onDone = onDone;
            $continuation.file = null;
            $continuation.files = files;
            $continuation.parentFile = child;
            $continuation.index = index;
            $continuation.count = count;
            $continuation.label = 2;
        } while (action.invoke(childPath, $continuation) != suspended);
        return suspended;
    }

    // Reads the matching rows from the media store: every path goes to onFile, every non-directory to onCache.
    public final Object queryMediaFiles(Uri uri, String[] projection, String selection, String[] selectionArgs,
            Function2 onFile, Function2 onCache, ContinuationImpl $completion) {
        try {
            QueryMediaContinuation $continuation;
            resume: {
                if ($completion instanceof QueryMediaContinuation) {
                    $continuation = (QueryMediaContinuation) $completion;
                    int labelBits = $continuation.labelBits;
                    if ((labelBits & 0x80000000) != 0) {
                        $continuation.labelBits = labelBits - Integer.MIN_VALUE;
                        break resume;
                    }
                }
                $continuation = new QueryMediaContinuation(this, $completion);
            }
            Object result = $continuation.result;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int labelBits = $continuation.labelBits;
            Closeable closeable;
            Throwable error;
            closeWithError: {
                Throwable failure;
                failed: {
                    finished: {
                        suspendedOnFile: {
                            Function2 action;
                            Cursor cursor;
                            int count;
                            int pathColumn;
                            int sizeColumn;
                            long modified;
                            long size;
                            String filePath;
                            String info;
                            Function2 onDone;
                            int dateColumn;
                            int infoColumn;
                            visitRow: {
                                if (labelBits != 0) {
                                    if (labelBits == 1) {
                                        modified = $continuation.totalBytes;
                                        size = $continuation.startTime;
                                        dateColumn = $continuation.offset;
                                        sizeColumn = $continuation.timeColumn;
                                        infoColumn = $continuation.index;
                                        pathColumn = $continuation.total;
                                        count = $continuation.count;
                                        filePath = $continuation.name;
                                        info = $continuation.path;
                                        cursor = (Cursor) $continuation.cursor;
                                        closeable = (Closeable) $continuation.stream;
                                        onDone = $continuation.onProgress;
                                        action = $continuation.action;
                                        try {
                                            ResultKt.throwOnFailure(result);
                                            break visitRow;
                                        } catch (Throwable e2) {
                                            failure = e2;
                                            break failed;
                                        }
                                    }
                                    if (labelBits != 2) {
                                        throw new IllegalStateException(StringDecoder.decode(""));
                                    }
                                    dateColumn = $continuation.offset;
                                    sizeColumn = $continuation.timeColumn;
                                    infoColumn = $continuation.index;
                                    pathColumn = $continuation.total;
                                    count = $continuation.count;
                                    cursor = (Cursor) $continuation.cursor;
                                    closeable = (Closeable) $continuation.stream;
                                    onDone = $continuation.onProgress;
                                    action = $continuation.action;
                                    try {
                                        ResultKt.throwOnFailure(result);
                                    } catch (Throwable e2) {
                                        failure = e2;
                                        break failed;
                                    }
                                } else {
                                    ResultKt.throwOnFailure(result);
                                    Cursor queried = this.context.getApplicationContext().getContentResolver()
                                            .query(uri, projection, selection, selectionArgs, null);
                                    if (queried == null) {
                                        return Unit.INSTANCE;
                                    }
                                    closeable = queried;
                                    try {
                                        cursor = (Cursor) closeable;
                                        pathColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
                                        infoColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
                                        sizeColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
                                        dateColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
                                        count = 0;
                                        onDone = onCache;
                                        action = onFile;
                                    } catch (Throwable e2) {
                                        failure = e2;
                                        break failed;
                                    }
                                }
                                try {
                                    while (cursor.moveToNext()) {
                                        filePath = cursor.getString(pathColumn);
                                        if (filePath == null) {
                                            continue;
                                        }
                                        info = cursor.getString(infoColumn);
                                        if (info == null) {
                                            info = "";
                                        }
                                        long rowSize = cursor.getLong(sizeColumn);
                                        modified = 1000 * cursor.getLong(dateColumn);
                                        $continuation.action = action;
                                        $continuation.onProgress = onDone;
                                        $continuation.stream = closeable;
                                        $continuation.cursor = cursor;
                                        $continuation.path = info;
                                        $continuation.name = filePath;
                                        $continuation.count = count;
                                        $continuation.total = pathColumn;
                                        $continuation.index = infoColumn;
                                        $continuation.timeColumn = sizeColumn;
                                        $continuation.offset = dateColumn;
                                        size = $continuation.startTime = rowSize;
                                        $continuation.totalBytes = modified;
                                        $continuation.labelBits = 1;
                                        if (action.invoke(filePath, $continuation) == suspended) {
                                            break suspendedOnFile;
                                        }
                                        break visitRow;
                                    }
                                    break finished;
                                } catch (Throwable e2) {
                                    failure = e2;
                                    break failed;
                                }
                            }
                            rows: while (true) {
                                try {
                                    if (!new File(filePath).isDirectory()) {
                                        String fileName = StringsKt.substringAfterLast(filePath, '/', filePath);
                                        CacheInfo cacheInfo = new CacheInfo(fileName, filePath, info, "", size, modified);
                                        $continuation.action = action;
                                        $continuation.onProgress = onDone;
                                        $continuation.stream = closeable;
                                        $continuation.cursor = cursor;
                                        $continuation.path = null;
                                        $continuation.name = null;
                                        $continuation.count = count;
                                        $continuation.total = pathColumn;
                                        $continuation.index = infoColumn;
                                        $continuation.timeColumn = sizeColumn;
                                        $continuation.offset = dateColumn;
                                        $continuation.startTime = size;
                                        $continuation.totalBytes = modified;
                                        $continuation.labelBits = 2;
                                        if (onDone.invoke(cacheInfo, $continuation) == suspended) {
                                            return suspended;
                                        }
                                    }
                                } catch (Throwable e2) {
                                    error = e2;
                                    break closeWithError;
                                }
                                try {
                                    while (cursor.moveToNext()) {
                                        filePath = cursor.getString(pathColumn);
                                        if (filePath == null) {
                                            continue;
                                        }
                                        info = cursor.getString(infoColumn);
                                        if (info == null) {
                                            info = "";
                                        }
                                        long rowSize = cursor.getLong(sizeColumn);
                                        modified = 1000 * cursor.getLong(dateColumn);
                                        $continuation.action = action;
                                        $continuation.onProgress = onDone;
                                        $continuation.stream = closeable;
                                        $continuation.cursor = cursor;
                                        $continuation.path = info;
                                        $continuation.name = filePath;
                                        $continuation.count = count;
                                        $continuation.total = pathColumn;
                                        $continuation.index = infoColumn;
                                        $continuation.timeColumn = sizeColumn;
                                        $continuation.offset = dateColumn;
                                        size = $continuation.startTime = rowSize;
                                        $continuation.totalBytes = modified;
                                        $continuation.labelBits = 1;
                                        if (action.invoke(filePath, $continuation) == suspended) {
                                            break rows;
                                        }
                                        continue rows;
                                    }
                                    break finished;
                                } catch (Throwable e2) {
                                    failure = e2;
                                    break failed;
                                }
                            }
                        }
                        return suspended;
                    }
                    GyqNvSp.AWoM_2.L(closeable, null);
                    return Unit.INSTANCE;
                }
                error = failure;
            }
            try {
                throw error;
            } finally {
                GyqNvSp.AWoM_2.L(closeable, error);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final Object scanByType(ScanMode mode, String folderPath, Function2 onFile, Function2 onCache,
            SuspendLambda $completion) {
        if (ScanMode.DIRECTORY == mode) {
            if (folderPath != null && folderPath.length() != 0) {
                Object walked = walkFiles(folderPath, onFile, onCache, $completion);
                if (walked == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return walked;
                }
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        Uri contentUri = MediaStore.Files.getContentUri(StringDecoder.decode(""));
        String[] projection = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode("")};
        int ordinal = mode.ordinal();
        String[] selectionArgs;
        if (ordinal == 0) {
            selectionArgs = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
        } else if (ordinal == 1) {
            selectionArgs = new String[]{StringDecoder.decode("")};
        } else if (ordinal == 2) {
            selectionArgs = new String[]{StringDecoder.decode("")};
        } else {
            selectionArgs = null;
        }
        Object result;
        if (selectionArgs == null) {
            result = Unit.INSTANCE;
        } else {
            int modeOrdinal = mode.ordinal();
            String placeholder = modeOrdinal != 0 && modeOrdinal != 1 ? StringDecoder.decode("") : StringDecoder.decode("");
            result = queryMediaFiles(contentUri, projection,
                    ArraysKt.joinToString(selectionArgs, StringDecoder.decode(""), "", "", -1, "...",
                            new SelectionTransform(placeholder, 1)),
                    selectionArgs, onFile, onCache, $completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                result = Unit.INSTANCE;
            }
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class ScanEntry {
        @NotNull
        public final MediaCategory category;
        @NotNull
        public final SuspendLambda block;

        public ScanEntry(@NotNull MediaCategory category,
                @NotNull Function1<? super Continuation<? super Unit>, ? extends Object> function) {
            this.category = category;
            this.block = (SuspendLambda) function;
        }

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ScanEntry)) {
                return false;
            }
            ScanEntry entry = (ScanEntry) o;
            if (this.category != entry.category) {
                return false;
            }
            if (!this.block.equals(entry.block)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int categoryHash = this.category.hashCode() * 31;
            return this.block.hashCode() + categoryHash;
        }

        @Override
        @NotNull
        public final String toString() {
            return StringDecoder.decode("") + this.category + StringDecoder.decode("") + this.block + ")";
        }
    }
}
