/*
 * Runs one of many unrelated small tasks chosen by a numeric id, and hands back the task's result
 * as Any?, or Unit when the task only has side effects. The id picks a branch in invoke, and that
 * branch casts the single payload to the type it expects, so an id paired with the wrong payload
 * fails with a ClassCastException at call time. The branches cover system services, navigation and
 * saved-state lookups, SQLite and Room setup, serialization descriptors, filesystem roots read
 * from the class loader and from zip archives, and WorkManager scheduling. The object holds no
 * state besides the id and payload, so invoking it twice repeats the task.
 */
package app.dispatch

import actions.ActionHolder
import android.app.AlarmManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.os.Build
import androidsqlite.AndroidConnection
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import builders.DescriptorBuilders
import callbacks.CallbackHost
import callbacks.SwitchingRunnable
import com.apps.adrcotfas.goodtime.MainActivity
import descriptors.ContextualDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import descriptors.DescriptorImpl
import descriptors.PolymorphicKinds
import di.KoinResolver
import enqueue.WorkCycleChecker
import enqueue.WorkDependencies
import filters.ZipNameFilter
import fs.FileSys
import fs.FsPath
import fs.PathFactory
import fs.ZipFs
import android.app.Activity
import jobs.JobSchedulers
import jobs.SystemJobs
import kotlinx.coroutines.launch
import labels.LabelStore
import lambdas.SwitchingAction
import mapping.ValueMapper
import model.LabelItem
import navigation.BackStackEntry
import navstate.SavedStateViewModel
import openhelper.LazyOpenHelper
import openhelper.SqliteOpenHelperImpl
import paging.PagingSourceHolder
import refs.ReferenceHolder
import room.SharedStatement
import runner.WorkerRunner
import screen.ScreenStartTask
import screen.ScreenState
import screen.ScreenViewModel
import serialinternal.Descriptors
import serialinternal.ModuleRef
import serializers.PolymorphicSerializer
import shared.DatabaseFactory
import sqlite.SqliteConfig
import sqlite.SqliteDriverConnection
import androidx.compose.runtime.State
import tasks.RunnableHolder
import util.Sources
import viewmodels.ViewModelProviders
import work.WorkChain
import work.WorkManagerHost
import work.WorkManagerScheduler
import zip.EndRecord
import zip.ZipFileHeader
import zip.ZipFileLoader
import zip.ZipUtils
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.concurrent.Callable

/**
 * The id and payload are fixed at construction. Because the class is a function type, an instance
 * can be passed wherever a () -> Any? supplier is expected and run later.
 */
class SwitchingSupplier(
    val id: Int,
    val payload: Any?
) : () -> Any? {
    /**
     * Ids 0 to 27 each have their own branch. Every other value, negative ones included, falls to
     * the final WorkManager reset branch.
     */
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                val holder = payload as ContextHolder
                // Returns the AlarmManager system service looked up through the holder's context.
                holder.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            }
            1 -> {
                val c = payload as ActionHolder
                // Returns whatever updateValue yields on the holder's source.
                c.content.source.updateValue()
            }
            2 -> {
                // Runs the runner for its side effects; callers get Unit back, not a result.
                WorkerRunner.run(payload as WorkerRunner)
                Unit
            }
            3 -> {
                // Identity branch: the payload itself is the supplied value, unchanged.
                payload
            }
            4 -> {
                val holder = payload as RunnableHolder
                holder.run()
                Unit
            }
            5 -> {
                val entry = payload as BackStackEntry
                val handle = entry.impl
                // Both guards must pass before any view model is created. The entry must have
                // reached CREATED and must not be DESTROYED; otherwise state would be attached to
                // an entry that is not yet, or no longer, on the back stack.
                if (!handle.isCreated) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (handle.lifecycle.state == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                // The provider uses the entry's own default factory, so the saved-state view model
                // is scoped to this back stack entry.
                val provider = ViewModelProviders.create(handle.entry, handle.defaultFactory.value as ViewModelProvider.Factory, 4)
                val modelClass = SavedStateViewModel::class
                val viewModels = provider.a
                // The key is the default-key prefix plus the qualified class name, so repeated
                // calls for the same entry return the same stored view model instead of building a
                // new one. Classes without a qualified name are rejected.
                val name = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                (viewModels.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name) as SavedStateViewModel).handle
            }
            6 -> {
                // Reads the state's current value, which is expected to be a list of back stack
                // entries.
                val entries = (payload as State<*>).value as List<*>
                val composables = ArrayList<Any?>()
                for (item in entries) {
                    // Entries are kept, in order, only when their destination's navigator is named
                    // "composable". A list of composable, dialog, composable yields a new
                    // two-element list.
                    if ((item as BackStackEntry).destination.navigatorName == "composable") {
                        composables.add(item)
                    }
                }
                composables
            }
            7 -> {
                payload as MainActivity
                Unit
            }
            8 -> {
                // Returns the saved-state handles view model held by the given store owner.
                SavedStateHandleSupport.getSavedStateHandlesVM(payload as ViewModelStoreOwner)
            }
            9 -> {
                val enableEdgeToEdge = payload as Runnable
                enableEdgeToEdge.run()
                Unit
            }
            10 -> {
                val initializer = payload as Callable<*>
                // Returns the callable's result; any exception it throws propagates out of invoke.
                initializer.call()
            }
            11 -> {
                val statement = payload as SharedStatement
                // Each call creates a new statement from the shared statement holder.
                statement.createNewStatement()
            }
            12 -> {
                val props = payload as SqliteConfig
                // Opens the configured file through the driver and wraps the resulting connection,
                // which must be an AndroidConnection or the cast fails.
                SqliteDriverConnection(props.driver.open(props.fileName) as AndroidConnection)
            }
            13 -> {
                val factory = payload as DatabaseFactory
                // ":memory:" is the name SQLite uses for a database held in memory rather than in
                // a file.
                factory.create(":memory:")
            }
            14 -> {
                val serializer = payload as PolymorphicSerializer<*>
                // Builds an open polymorphic descriptor with no element descriptors. It is then
                // wrapped together with the serializer's base class, so the result carries that
                // class as its context.
                val descriptor = DescriptorBuilders.build(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKinds.open,
                    arrayOf<SerialDescriptor>(),
                    SwitchingAction(15, serializer)
                )
                val baseClass = serializer.baseClass
                ContextualDescriptor(descriptor, baseClass)
            }
            15 -> {
                // Expects a list whose first element is a module reference; an empty list throws
                // IndexOutOfBoundsException.
                val refs = payload as ArrayList<*>
                (refs[0] as ModuleRef).reference.holder.resolve()
            }
            16 -> {
                val descriptor = payload as DescriptorImpl
                // The hash is derived from the descriptor together with its type parameter
                // descriptors.
                Descriptors.hashCodeOf(descriptor, descriptor.typeParameterDescriptors)
            }
            17 -> {
                val holder = payload as PagingSourceHolder
                // Cancels the holder's job if there is one; a null job makes this a no-op.
                holder.job?.cancel(null)
                Unit
            }
            18 -> {
                val host = payload as CallbackHost
                // The runnable is posted to the host's dispatcher, so it runs later on that
                // dispatcher rather than inside this call.
                host.dispatcher().post(SwitchingRunnable(host, 0))
                Unit
            }
            19 -> {
                val inner = payload as SwitchingSupplier
                // Runs the nested supplier first. Its result must be a String, which is turned
                // into a path.
                PathFactory.of(inner.invoke() as String)
            }
            20 -> {
                val resolver = payload as KoinResolver
                // Only the files directory of the resolved Context is used, as the base for a
                // relative file name.
                val filesDir = (resolver.resolve(null, null, Context::class) as Context).filesDir
                var file = File("productivity_settings.preferences_pb")
                val path = file.path
                val separatorChar = File.separatorChar
                // length of the root part of the path; 0 means the path is relative
                val first = path.indexOf(separatorChar, 0)
                val rootLength: Int
                // A leading separator gives a root of 1. A leading double separator extends the
                // root past the next two name parts: "//srv/share/x" gives 12, "//srv/share" gives
                // its full length, and "//srv" falls back to 1.
                if (first == 0) {
                    rootLength = if (path.length > 1 && path[1] == separatorChar) {
                        val second = path.indexOf(separatorChar, 2)
                        if (second >= 0) {
                            val third = path.indexOf(separatorChar, second + 1)
                            if (third >= 0) third + 1 else path.length
                        } else {
                            1
                        }
                    } else {
                        1
                    }
                } else {
                    // A separator right after ':' includes the drive prefix, so "C:/x" gives 3. A
                    // bare name ending in ':' counts in full as root.
                    rootLength = if (first > 0 && path[first - 1] == ':') {
                        first + 1
                    } else if (first == -1 && path.endsWith(':')) {
                        path.length
                    } else {
                        0
                    }
                }
                // Only a relative path is placed under filesDir. This fixed name has no separator
                // and no ':', so it always lands there: a filesDir of "/app/files" gives
                // "/app/files/productivity_settings.preferences_pb".
                if (rootLength <= 0) {
                    val base = filesDir.toString()
                    // The separator is inserted only when the base lacks a trailing one, which
                    // avoids a doubled separator. An empty base leaves the name relative, and
                    // absolutePath then resolves it against the working directory.
                    file = if (base.isNotEmpty() && !base.endsWith(separatorChar)) {
                        File(base + separatorChar + file)
                    } else {
                        File(base + file)
                    }
                }
                file.absolutePath
            }
            21 -> {
                val labels = payload as LabelStore
                // Inserts the default label item into the store; the numeric arguments go to
                // LabelItem as given.
                labels.insert(LabelItem("PRODUCTIVITY_DEFAULT_LABEL", 24L, 56))
                Unit
            }
            22 -> {
                val loader = payload as ZipFileLoader
                val classLoader = loader.classLoader
                val systemFileSystem = loader.systemFileSystem
                val directoryRoots = ArrayList<Pair<FileSys, FsPath>>()
                // Directory roots come from the class loader's resources for the empty name. Only
                // file: URLs become roots, and they are resolved through the system filesystem.
                for (url in Collections.list(classLoader.getResources(""))) {
                    val root: Pair<FileSys, FsPath>? = if (url.protocol != "file") {
                        null
                    } else {
                        Pair(systemFileSystem, PathFactory.of(File(url.toURI()).toString()))
                    }
                    if (root != null) {
                        directoryRoots.add(root)
                    }
                }
                val jarRoots = ArrayList<Pair<FileSys, FsPath>>()
                // Jar roots are found through each archive's manifest. A URL such as
                // "jar:file:/libs/a.jar!/META-INF/MANIFEST.MF" loses its "jar:" prefix and
                // everything from the last "!", leaving "file:/libs/a.jar" as the archive path.
                // URLs of any other form are skipped.
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val text = url.toString()
                    val suffixStart = if (text.startsWith("jar:file:")) text.lastIndexOf("!") else -1
                    val root: Pair<FileSys, FsPath>? = if (suffixStart != -1) {
                        val zipPath = PathFactory.of(File(URI.create(text.substring(4, suffixStart))).toString())
                        val fileHandle = systemFileSystem.openReadOnly(zipPath)
                        val zipFileSystem = try {
                            // scan backwards for the end of central directory record
                            var scanOffset = fileHandle.size() - 22
                            // The fixed end-record fields read below total 22 bytes: a 4-byte
                            // signature, four 2-byte counts, a skipped 4-byte size, a 4-byte
                            // offset and a 2-byte comment length. A file shorter than that cannot
                            // hold the record.
                            if (scanOffset < 0L) {
                                throw IOException("not a zip: size=" + fileHandle.size())
                            }
                            // The comment length is a 16-bit field, so a comment of up to 65535
                            // bytes may follow the record. The backward scan therefore reaches at
                            // most 65536 bytes before its start, and never past the file start.
                            // For a 1000-byte file, scanOffset starts at 978 and the scan can go
                            // down to 0.
                            val stopOffset = Math.max(scanOffset - 65536L, 0L)
                            var found: ZipFs? = null
                            do {
                                val eocdSource = Sources.buffered(fileHandle.source(scanOffset))
                                var record: EndRecord? = null
                                var commentLength = 0
                                try {
                                    // A position counts only when the little-endian signature
                                    // matches there. Otherwise the source is closed and the scan
                                    // moves back one byte.
                                    if (eocdSource.readIntLe() == 101010256) {
                                        // The 16-bit and 32-bit fields are masked so that values
                                        // above the signed range stay positive.
                                        val diskNumber = eocdSource.readShortLe().toInt() and 0xffff
                                        val diskWithCentralDir = eocdSource.readShortLe().toInt() and 0xffff
                                        val entryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                                        val totalEntryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                                        // Archives spread over several disks are rejected: the
                                        // disk numbers must be 0, and the two entry counts must
                                        // agree.
                                        if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        eocdSource.skip(4L)
                                        val centralDirectoryOffset = eocdSource.readIntLe().toLong() and 0xffffffffL
                                        commentLength = eocdSource.readShortLe().toInt() and 0xffff
                                        record = EndRecord(entryCount, centralDirectoryOffset, commentLength)
                                        eocdSource.readString(commentLength)
                                    }
                                } finally {
                                    eocdSource.close()
                                }
                                if (record != null) {
                                    var endRecord: EndRecord = record
                                    // a zip64 locator, if present, sits just before the end record
                                    val locatorOffset = scanOffset - 20
                                    // The locator's fields total 20 bytes, so it would start 20
                                    // bytes before the end record. It is looked for only when that
                                    // position lies after the file start.
                                    if (locatorOffset > 0L) {
                                        val locatorSource = Sources.buffered(fileHandle.source(locatorOffset))
                                        var locatorFailure: Throwable? = null
                                        try {
                                            if (locatorSource.readIntLe() == 117853008) {
                                                val diskWithZip64Record = locatorSource.readIntLe()
                                                val zip64RecordOffset = locatorSource.readLongLe()
                                                // The locator must name disk 0 and a total of one
                                                // disk.
                                                if (locatorSource.readIntLe() != 1 || diskWithZip64Record != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                val recordSource = Sources.buffered(fileHandle.source(zip64RecordOffset))
                                                var recordFailure: Throwable? = null
                                                var zip64Record: EndRecord? = null
                                                try {
                                                    val signature = recordSource.readIntLe()
                                                    if (signature != 101075792) {
                                                        throw IOException(
                                                            "bad zip: expected " + ZipUtils.hex(101075792) +
                                                                " but was " + ZipUtils.hex(signature)
                                                        )
                                                    }
                                                    recordSource.skip(12L)
                                                    val diskNumber = recordSource.readIntLe()
                                                    val diskWithCentralDir = recordSource.readIntLe()
                                                    val entryCount = recordSource.readLongLe()
                                                    if (entryCount != recordSource.readLongLe() || diskNumber != 0 || diskWithCentralDir != 0) {
                                                        throw IOException("unsupported zip: spanned")
                                                    }
                                                    recordSource.skip(8L)
                                                    val centralDirectoryOffset = recordSource.readLongLe()
                                                    // The 64-bit count and offset replace the classic
                                                    // record's values, while the comment length read
                                                    // earlier is kept.
                                                    zip64Record = EndRecord(entryCount, centralDirectoryOffset, commentLength)
                                                } catch (e: Throwable) {
                                                    recordFailure = e
                                                }
                                                // A failure is held until the source has been
                                                // closed. A close failure is attached as suppressed
                                                // to an earlier failure, or becomes the failure
                                                // itself, and only then is it rethrown. The locator
                                                // and directory sources follow the same pattern.
                                                try {
                                                    recordSource.close()
                                                } catch (e: Throwable) {
                                                    if (recordFailure == null) recordFailure = e else recordFailure.addSuppressed(e)
                                                }
                                                if (recordFailure != null) {
                                                    throw recordFailure
                                                }
                                                // Reached only when the record was read without
                                                // failure, so zip64Record has been set.
                                                endRecord = zip64Record!!
                                            }
                                        } catch (e: Throwable) {
                                            locatorFailure = e
                                        }
                                        try {
                                            locatorSource.close()
                                        } catch (e: Throwable) {
                                            if (locatorFailure == null) locatorFailure = e else locatorFailure.addSuppressed(e)
                                        }
                                        if (locatorFailure != null) {
                                            throw locatorFailure
                                        }
                                    }
                                    val entries = ArrayList<ZipFileHeader>()
                                    val directorySource = Sources.buffered(fileHandle.source(endRecord.centralDirectoryOffset))
                                    var directoryFailure: Throwable? = null
                                    try {
                                        val entryCount = endRecord.entryCount
                                        var index = 0L
                                        // Reads exactly entryCount headers, and each local header
                                        // offset must lie before the central directory. Entries
                                        // whose canonical path the name filter rejects are dropped
                                        // but still counted.
                                        while (index < entryCount) {
                                            val entry = ZipUtils.readEntry(directorySource)
                                            if (entry.offset >= endRecord.centralDirectoryOffset) {
                                                throw IOException("bad zip: local file header offset >= central directory offset")
                                            }
                                            if (ZipNameFilter.keep(entry.canonicalPath)) {
                                                entries.add(entry)
                                            }
                                            index += 1L
                                        }
                                    } catch (e: Throwable) {
                                        directoryFailure = e
                                    }
                                    try {
                                        directorySource.close()
                                    } catch (e: Throwable) {
                                        if (directoryFailure == null) directoryFailure = e else directoryFailure.addSuppressed(e)
                                    }
                                    if (directoryFailure != null) {
                                        throw directoryFailure
                                    }
                                    // The archive becomes a filesystem over the kept entries. The
                                    // break ends the scan at the first valid record found, which
                                    // is the one nearest the end of the file.
                                    found = ZipFs(zipPath, systemFileSystem, ZipUtils.buildIndex(entries))
                                    break
                                }
                                scanOffset += -1L
                            } while (scanOffset >= stopOffset)
                            // Running past stopOffset without a match means no end record exists
                            // in the searched range.
                            found ?: throw IOException("not a zip: end of central directory signature not found")
                        } catch (e: Throwable) {
                            // On any failure the file handle is closed, with close errors added as
                            // suppressed, and the original failure propagates out of invoke. One
                            // unreadable archive therefore aborts the whole listing.
                            try {
                                fileHandle.close()
                            } catch (closeError: Throwable) {
                                e.addSuppressed(closeError)
                            }
                            throw e
                        }
                        try {
                            fileHandle.close()
                        } catch (e: Throwable) {
                            // close failures after a successful read are ignored
                        }
                        // Each archive is exposed at the loader's root path.
                        Pair(zipFileSystem, ZipFileLoader.ROOT)
                    } else {
                        null
                    }
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }
                // Directory roots come first, followed by archive roots, each group in
                // class-loader order.
                directoryRoots + jarRoots
            }
            23 -> {
                val config = payload as LazyOpenHelper
                val name = config.name
                val helper: SQLiteOpenHelper
                // The no-backup directory is used only when there is a name and the flag is set.
                // Otherwise the name is passed through as given, including null.
                if (name != null && config.useNoBackupDirectory) {
                    val file = File(config.context.noBackupFilesDir, name)
                    helper = SqliteOpenHelperImpl(
                        config.context,
                        file.absolutePath,
                        ReferenceHolder(18),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                } else {
                    helper = SqliteOpenHelperImpl(
                        config.context,
                        config.name,
                        ReferenceHolder(18),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                }
                // The write-ahead logging setting from the config is applied before the helper is
                // returned; the database itself is not opened here.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                helper
            }
            24 -> {
                val viewModel = payload as ScreenViewModel
                // Starts the task in viewModelScope, so it is cancelled when the view model is
                // cleared. This call returns without waiting for the task.
                viewModel.viewModelScope.launch(block = ScreenStartTask(viewModel, null))
                Unit
            }
            25 -> {
                val state = payload as ScreenState
                // Returns the state's source mapped through ValueMapper.
                ValueMapper.map(state.source)
            }
            26 -> {
                // Without an activity there is no package to open, so nothing is started.
                val activity = payload as Activity? ?: return Unit
                // Opens the system's per-app language settings for this package, addressed by a
                // "package:" URI built from the activity's package name.
                val intent = Intent("android.settings.APP_LOCALE_SETTINGS")
                intent.setData(Uri.fromParts("package", activity?.packageName, null))
                activity?.startActivity(intent)
                Unit
            }
            27 -> {
                val continuation = payload as WorkChain
                val workManager = continuation.workManager
                // The chain's own ids are collected first. If any of them appears among the
                // chain's prerequisites, the chain depends on itself and is rejected before
                // anything is written.
                val visited = HashSet<String>()
                visited.addAll(continuation.allIds)
                val prerequisites = WorkChain.prerequisitesFor(continuation)
                val iterator = visited.iterator()
                var hasCycles: Boolean
                while (true) {
                    if (!iterator.hasNext()) {
                        visited.removeAll(continuation.allIds)
                        hasCycles = false
                        break
                    }
                    // For example, ids {a, b} with prerequisites {b}: b is found, hasCycles
                    // becomes true, and the exception follows.
                    if (prerequisites.contains(iterator.next())) {
                        hasCycles = true
                        break
                    }
                }
                if (hasCycles) {
                    throw IllegalStateException("WorkContinuation has cycles ($continuation)")
                }
                val database = workManager.workDatabase
                // Dependency preparation and processing share one transaction, so a failure in
                // either leaves neither committed.
                database.beginTransaction()
                var needsScheduling = false
                try {
                    WorkDependencies.prepare(database, workManager.configuration, continuation)
                    needsScheduling = WorkCycleChecker.process(continuation)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Scheduling runs only after the transaction has ended, so the schedulers read
                // committed rows, and only when processing reported that it is needed.
                if (needsScheduling) {
                    WorkManagerScheduler.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers)
                }
                Unit
            }
            else -> {
                // Catch-all branch: it cancels pending system jobs, clears the scheduled state of
                // every work spec, and schedules again from the database.
                val workManager = payload as WorkManagerHost
                val database = workManager.workDatabase
                val sdk = Build.VERSION.SDK_INT
                val context = workManager.context
                // On API 34 and later, the scheduler obtained for the context is cleared first.
                // Pending jobs are then cancelled one by one on every API level.
                if (sdk >= 34) {
                    JobSchedulers.forContext(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val pendingJobs = SystemJobs.pendingJobs(context, jobScheduler)
                // A null or empty list of pending jobs skips the cancel loop.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (job in pendingJobs) {
                        SystemJobs.cancel(jobScheduler, job.id)
                    }
                }
                // reset the scheduled state of all work specs
                val dao = database.workSpecDao()
                val roomDatabase = dao.database
                // The reset must not run inside a suspending transaction, and this check enforces
                // that before a statement is taken.
                roomDatabase.assertNotSuspendingTransaction()
                val statementPool = dao.resetScheduledStateStatement
                // The statement is borrowed from a pool and returned in the outer finally, even
                // when the transaction throws.
                val statement = statementPool.acquire()
                try {
                    roomDatabase.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        roomDatabase.setTransactionSuccessful()
                    } finally {
                        roomDatabase.endTransaction()
                    }
                } finally {
                    statementPool.release(statement)
                }
                // Scheduling runs after the reset has committed, so every work spec is considered
                // for scheduling again.
                WorkManagerScheduler.schedule(workManager.configuration, database, workManager.schedulers)
                Unit
            }
        }
    }
}
