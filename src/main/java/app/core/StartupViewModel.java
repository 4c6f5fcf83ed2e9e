/*
 * Holds the startup screen state. uiState starts from a DefaultStateFactory value, and stateFlow
 * shares it in the view model's scope. onStart runs StartupCollector each time sharing begins,
 * which launches the startup tasks. WhileSubscribed(2, Long.MAX_VALUE) stops sharing 2 ms after
 * the last subscriber leaves but keeps the cached value, so a later subscriber restarts the tasks.
 */
package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import data.Repository;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import model.DataSource;

public final class StartupViewModel extends ViewModel {
    public final Repository repository;

    public final DataSource dataSource;
    public final MutableStateFlow uiState;
    public final StateFlow stateFlow;

    public StartupViewModel(final Repository repository, final DataSource dataSource) {
        this.repository = repository;
        this.dataSource = dataSource;
        this.uiState = StateFlowKt.MutableStateFlow(new DefaultStateFactory());
        final StartupCollector startupCollector = new StartupCollector(this, null);
        this.stateFlow = FlowKt.stateIn(FlowKt.onStart(this.uiState, startupCollector), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(2, Long.MAX_VALUE), new DefaultStateFactory());
    }

}
