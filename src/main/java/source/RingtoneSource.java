package source;

import android.net.Uri;
import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashSet;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import model.RingtoneItem;
import ringtone.RingtoneLoadContinuation;

/**
 * Loads the user's sound files from a directory, on the IO dispatcher.
 */
public final class RingtoneSource {

    /**
     * Suspend function: the sounds in dir (a File) as a set of RingtoneItems, ordered by file name.
     * On a resume cont is its own frame and dir is ignored.
     */
    public Object load(Object dir, Continuation cont) {
        RingtoneLoadContinuation f;
        if (cont instanceof RingtoneLoadContinuation && (((RingtoneLoadContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            f = (RingtoneLoadContinuation) cont;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new RingtoneLoadContinuation(this, cont);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.value);
                f.label = 1;
                File directory = (File) dir;
                Function2 read = (scope, c) -> list(directory);
                return BuildersKt.withContext(Dispatchers.getIO(), read, f);
            case 1:
                ResultKt.throwOnFailure(f.value);
                return f.value;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    private static LinkedHashSet<RingtoneItem> list(File dir) {
        LinkedHashSet<RingtoneItem> items = new LinkedHashSet<>();
        File[] files = dir.listFiles(File::isFile);
        if (files == null) return items;
        Arrays.sort(files);
        for (File file : files) {
            items.add(new RingtoneItem(file.getName(), 0, Uri.fromFile(file).toString()));
        }
        return items;
    }
}
