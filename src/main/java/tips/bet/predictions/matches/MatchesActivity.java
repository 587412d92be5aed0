/*
 * Shows a row of sport categories above a sectioned list of leagues and their match tips, and
 * opens a details screen for a tapped match. onCreate wires both lists and loads football tips.
 * Picking a category in CategoryAdapter calls onCategoryChanged, which reloads tips through
 * TipsAPIManager and tells MatchesAdapter the new type. Each load empties the list and shows a
 * progress overlay until the league callback arrives.
 */
package tips.bet.predictions.matches;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import tips.bet.predictions.R;
import tips.bet.predictions.enums.CategoryType;
import tips.bet.predictions.match_details.MatchDetailsActivity;
import tips.bet.predictions.matches.adapters.CategoryAdapter;
import tips.bet.predictions.matches.adapters.MatchesAdapter;
import tips.bet.predictions.models.League;
import tips.bet.predictions.models.Match;
import tips.bet.predictions.network.TipsAPIManager;
import tips.bet.predictions.utilities.ProgressHUD;

public class MatchesActivity extends AppCompatActivity implements CategoryAdapter.CategoryAdapterCallback{

    @BindView(R.id.categoryRecyclerView)
    RecyclerView categoryRecyclerView;

    @BindView(R.id.matchesRecyclerView)
    RecyclerView matchesRecyclerView;

    private CategoryType selectedType;
    private MatchesAdapter matchesAdapter;
    private ProgressHUD progressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);
        ButterKnife.bind(this);
        // Starts on football, the same category CategoryAdapter highlights by default, so the
        // first fetch and the highlighted chip agree.
        selectedType = CategoryType.football;
        categoryRecyclerView.setAdapter(new CategoryAdapter(CategoryType.values(), this));
        matchesAdapter = new MatchesAdapter(CategoryType.football, new ArrayList<>(), new MatchesAdapter.MatchesAdapterCallback() {
            @Override
            public void onMatchPressed(Match match) {
                showDetailsForMatch(match);
            }
        });
        matchesRecyclerView.setAdapter(matchesAdapter);
        fetchTips(selectedType);
    }

    private void fetchTips(CategoryType selectedType){
        this.selectedType = selectedType;
        // Empties the visible list at once so the old category's matches are not shown while the
        // new request runs.
        matchesAdapter.clearLeagues();
        progressHUD = new ProgressHUD(this);
        progressHUD.show();
        TipsAPIManager.getInstance().getTips(this, selectedType, new TipsAPIManager.TipsAPIManagerCallback() {
            @Override
            public void receivedLeagues(ArrayList<League> leagues) {
                // Replaces the adapter's list with the received one, then hides the overlay
                // created for this request.
                matchesAdapter.updateLeagues(leagues);
                progressHUD.dismiss();
            }
        });
    }

    @Override
    public void onCategoryChanged(CategoryType category) {
        fetchTips(category);
        // Runs right after the fetch starts, so headers and tip colours switch to the new
        // category's theme at once, even over the emptied list.
        matchesAdapter.updateCurrentType(category);
    }

    private void showDetailsForMatch(Match match){
        Intent matchIntent = new Intent(MatchesActivity.this, MatchDetailsActivity.class);
        Bundle bundle = new Bundle();
        // MatchDetailsActivity has to read the match back under this same "match" key.
        bundle.putParcelable("match", match);
        matchIntent.putExtras(bundle);
        startActivity(matchIntent);
    }
}
