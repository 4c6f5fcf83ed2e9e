package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import data.Repository;
import flow.FlowBuilders;
import flow.OnStartFlow;
import flow.SharingPolicy;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import model.DataSource;

/**
 * Holds the start-up UI state and starts the loading tasks when the state is first collected.
 */
public final class StartupViewModel extends ViewModel {
    public final Repository repository;

    public final DataSource dataSource;
    public final MutableStateFlow uiState;
    public final StateFlow stateFlow;

    public StartupViewModel(final Repository repository, final DataSource dataSource) {
        this.repository = repository;
        this.dataSource = dataSource;
        this.uiState = FlowBuilders.MutableStateFlow(new DefaultStateFactory());
        final StartupCollector startupCollector = new StartupCollector(this, null);
        // Collectors see stateFlow rather than uiState, so the start-up collector runs on
        // collection start. A separate default instance is the initial value.
        this.stateFlow = FlowBuilders.stateIn(new OnStartFlow(this.uiState, startupCollector), ViewModelKt.getViewModelScope(this), SharingPolicy.whileSubscribed(2), new DefaultStateFactory());
    }

}
