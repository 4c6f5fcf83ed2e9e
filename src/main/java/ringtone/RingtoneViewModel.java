/*
 * View model holding the ringtone set and the selection as mutable state flows, each exposed
 * through a read-only wrapper. It starts its initial coroutine in the view-model scope as soon as
 * it is constructed.
 */
package ringtone;

import coroutines.Builders;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import flow.ReadonlyStateFlow;

import kotlinx.coroutines.scheduling.DefaultScheduler;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import model.RingtoneRepository;

public final class RingtoneViewModel extends ViewModel {
    public final CoroutineDispatcher dispatcher;
    public final RingtoneRepository repository;
    public final MutableStateFlow ringtonesFlow;
    public final ReadonlyStateFlow ringtones;
    public final MutableStateFlow selectedFlow;
    public final ReadonlyStateFlow selected;

    public RingtoneViewModel(RingtoneRepository ringtoneRepository) {
        DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;
        Intrinsics.checkNotNullParameter(defaultScheduler, "defaultDispatcher");
        this.dispatcher = defaultScheduler;
        this.repository = ringtoneRepository;
        java.util.Set emptyList = kotlin.collections.SetsKt.emptySet();
        // Both flows start as an empty set, the kind of value they later receive.
        this.ringtonesFlow = StateFlowKt.MutableStateFlow(emptyList);
        this.ringtones = new ReadonlyStateFlow(this.ringtonesFlow);
        this.selectedFlow = StateFlowKt.MutableStateFlow(emptyList);
        this.selected = new ReadonlyStateFlow(this.selectedFlow);
        // Runs last so that every field exists before the launched lambda receives this. Mask 3
        // leaves the two null arguments, context and start, at their defaults.
        Builders.launch$default(ViewModelKt.getViewModelScope(this), null, null, new ViewModelInitLambda(this, null), 3);
    }
}
