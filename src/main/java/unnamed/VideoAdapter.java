/*
 * Binds VideoItem entries into RecyclerView rows that show only the video's name. Tapping a row
 * starts VideoViewActivity with the item's url under "video_path" and its name under both
 * "video_name" and "video_namelink". It then calls VideoListActivity's static showInterstitialAd.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import talvato.videostorystutas.R;
import talvato.videostorystutas.VideoListActivity;
import talvato.videostorystutas.VideoViewActivity;

/**
 * Rows of a category's videos; a tap opens the player and shows the list's interstitial.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<VideoItem> videos;

    public VideoAdapter(Context context, ArrayList<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final, so the click listener captures this item as it was at bind time rather than
        // looking the position up again when tapped.
        final VideoItem video = videos.get(position);
        holder.nameView.setText(video.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoViewActivity.class);
                intent.putExtra("video_path", video.url);
                intent.putExtra("video_name", video.name);
                intent.putExtra("video_namelink", video.name);
                context.startActivity(intent);
                // The ad is shown only after the player has been requested, so a failure in the ad
                // call comes after the navigation.
                VideoListActivity.showInterstitialAd();
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;

        ViewHolder(View itemView) {
            super(itemView);
            // The lookup runs once per holder, not on every bind; the cast requires tv_video_name
            // in item_video to be a TextView.
            nameView = (TextView) itemView.findViewById(R.id.tv_video_name);
        }
    }
}
