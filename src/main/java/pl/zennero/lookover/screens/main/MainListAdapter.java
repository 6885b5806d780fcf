/*
 * RecyclerView adapter that renders SimpleReport cards from a list it changes in place. The
 * presenter supplies the Context used to load drawables and handles card clicks. Each bind fades
 * its card in, and detaching a view cancels that fade.
 */
package pl.zennero.lookover.screens.main;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.zennero.animator.AlphaAnimations;
import pl.zennero.lookover.R;
import pl.zennero.lookover.items.SimpleReport;

public class MainListAdapter extends RecyclerView.Adapter {
    /**
     * The given list is stored by reference, so clear and addItem change the caller's list.
     */
    public MainListAdapter(MainPresenter presenter, List<SimpleReport> reports) {
        this.presenter = presenter;
        this.reports = reports;
    }

    private final MainPresenter presenter;
    List<SimpleReport> reports = new ArrayList<>();


    /**
     * Replaces the whole list, also held by reference, and redraws every item.
     */
    public void setItems(List<SimpleReport> raports) {
        this.reports = raports;
        notifyDataSetChanged();
    }

    public void clear() {
        reports.clear();
        notifyDataSetChanged();
    }

    public void addItem(SimpleReport simpleReport) {
        reports.add(simpleReport);
        // The new item is last, at index size - 1, so only that slot is announced and animated.
        notifyItemInserted(reports.size() - 1);
    }


    private class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView value;
        ImageView imageView;
        FrameLayout cardMain;

        public MyViewHolder(View pItem) {
            super(pItem);
            name = (TextView) pItem.findViewById(R.id.title_text_view);
            value = (TextView) pItem.findViewById(R.id.value_text_view);
            imageView = (ImageView) pItem.findViewById(R.id.main_card_image_view);
            cardMain = (FrameLayout) pItem.findViewById(R.id.cardMain);

        }

        /**
         * Cancels a running fade and forces the card visible, so a recycled view does not come
         * back half-faded.
         */
        public void clearAnimation() {
            cardMain.clearAnimation();
            cardMain.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_main_fragment, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ((MyViewHolder) holder).clearAnimation();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // Icon and background are both drawable resources loaded through the presenter's Context,
        // which exists only while a fragment is attached.
        holder.imageView.setImageDrawable(presenter.getContext().getDrawable(reports.get(position).getDrawable()));
        holder.imageView.setBackground(presenter.getContext().getDrawable(reports.get(position).getColor()));
        holder.name.setText(reports.get(position).getName());
        holder.value.setText(reports.get(position).getValue());
        // The listener keeps the position from this bind and passes the report at that index to
        // the presenter, which opens the chart screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                presenter.clickOn(reports.get(position));

            }
        });
        // Every bind fades the card from 30% to full opacity over 1000.
        AlphaAnimations.fade(holder.cardMain, 1000, 0.3f, 1f, null);

    }

    @Override
    public int getItemCount() {
        return reports.size();
    }
}
