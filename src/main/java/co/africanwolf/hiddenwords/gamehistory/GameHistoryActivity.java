/*
 * Lists the stored games through GameHistoryViewModel. The list is reloaded in every onResume, so
 * it reflects games changed elsewhere. Each loaded list is handed to a CallbackDispatcher, and row
 * taps go to a GameHistoryItemListener.
 */
package co.africanwolf.hiddenwords.gamehistory;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import activities.BaseActivity;

import adapters.GameHistoryAdapter;

import callbacks.CallbackDispatcher;
import callbacks.GameHistoryItemListener;

import databinding.ActivityGameHistoryBinding;

/**
 * The stored games; the list is read again each time the screen comes back.
 */
public final class GameHistoryActivity extends BaseActivity {
    private ActivityGameHistoryBinding binding;
    private GameHistoryViewModel viewModel;
    public GameHistoryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first so the component exists before the view-model factory is requested.
        super.onCreate(savedInstanceState);
        binding = ActivityGameHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The default factory is the ProvidedComponent, which builds the model with the shared
        // data source.
        viewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(GameHistoryViewModel.class);
        mAdapter = new GameHistoryAdapter(new GameHistoryItemListener(this));
        binding.historyList.setAdapter(mAdapter);
        viewModel.games.observe(this, new CallbackDispatcher(this, 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so this makes the first load as well.
        viewModel.loadGames();
    }

    public ActivityGameHistoryBinding getBinding() {
        return binding;
    }

    public GameHistoryViewModel getViewModel() {
        return viewModel;
    }
}
