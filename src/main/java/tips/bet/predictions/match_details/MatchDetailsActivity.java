/*
 * Screen for one match. onCreate reads the Match parcel from the launching intent, shows both team
 * names, shows a progress overlay, and asks TipsAPIManager for team stats. The callback replaces
 * the match with the updated one, loads both team images with Glide, attaches a
 * MatchDetailsAdapter and then dismisses the overlay. The share button sends the match's share
 * text as plain text through ACTION_SEND.
 */
package tips.bet.predictions.match_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import tips.bet.predictions.R;
import tips.bet.predictions.match_details.adapters.MatchDetailsAdapter;
import tips.bet.predictions.models.Match;
import tips.bet.predictions.network.TipsAPIManager;
import tips.bet.predictions.utilities.ProgressHUD;

public class MatchDetailsActivity extends AppCompatActivity {

    private Match match;

    @BindView(R.id.detailsRecyclerView)
    RecyclerView detailsRecyclerView;

    @BindView(R.id.homeTeamTxt)
    TextView homeTeamTxt;

    @BindView(R.id.awayTeamTxt)
    TextView awayTeamTxt;

    @BindView(R.id.homeTeamImgView)
    ImageView homeTeamImgView;

    @BindView(R.id.awayTeamImgView)
    ImageView awayTeamImgView;

    @BindView(R.id.shareBtn)
    TextView shareBtn;

    private MatchDetailsAdapter detailsAdapter;

    private ProgressHUD progressHUD;


    // MARK: - Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_match_details);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        // Without extras nothing is set up: no names, no overlay, no share listener and no stats
        // request.
        if (extras != null) {
            // The launcher must store the match under this same "match" key.
            match = extras.getParcelable("match");

            homeTeamTxt.setText(match.getHomeTeam());
            awayTeamTxt.setText(match.getAwayTeam());

            progressHUD = new ProgressHUD(this);
            progressHUD.show();

            // The listener is attached before the stats arrive, so until the callback replaces it
            // a share uses the match from the parcel.
            listeners();
            getTeamStats();
        }
    }


    // MARK: - Private methods

    private void listeners() {
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareMatch();
            }
        });
    }

    private void getTeamStats() {
        TipsAPIManager.getInstance().getTeamStats(this, match, new TipsAPIManager.UpdatedMatchCallback() {
            @Override
            public void receivedUpdatedMatch(Match updatedMatch) {
                // The updated match carries the home and away team stats that the image loads and
                // the adapter below read.
                match = updatedMatch;
                updateUIWithTeamStats();
            }
        });
    }

    private void updateUIWithTeamStats() {
        RequestOptions imgOptions = new RequestOptions();
        imgOptions.fitCenter();

        Glide.with(this).
                load(match.getHomeTeamStats().getImage()).
                apply(imgOptions).
                into(homeTeamImgView);

        Glide.with(this).
                load(match.getAwayTeamStats().getImage()).
                apply(imgOptions).
                into(awayTeamImgView);

        detailsAdapter = new MatchDetailsAdapter(match);
        detailsRecyclerView.setAdapter(detailsAdapter);

        // The overlay is dismissed only here, after the stats callback has run.
        progressHUD.dismiss();
    }

    private void shareMatch() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, match.shareBody(this));
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
}
