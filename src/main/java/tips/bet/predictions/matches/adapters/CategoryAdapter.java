/*
 * Renders each category as a tappable text chip and keeps one chip highlighted as the selection. A
 * tap records the type, reports it through CategoryAdapterCallback and redraws every row. After
 * the redraw only the new choice keeps its category gradient and white text.
 */
package tips.bet.predictions.matches.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tips.bet.predictions.R;
import tips.bet.predictions.enums.CategoryType;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder>{

    private CategoryType[] categories;
    private CategoryAdapterCallback callback;
    /**
     * Defaults to football to match the category MatchesActivity loads first. It changes only on
     * taps in this adapter.
     */
    private CategoryType selectedCategory = CategoryType.football;

    public CategoryAdapter(CategoryType[] categories, CategoryAdapterCallback callback) {
        this.categories = categories;
        this.callback = callback;
    }

    @NonNull
    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryType type = categories[position];
        holder.categoryTxt.setText(type.getTitle());

        // The listener is set on every bind because recycled holders show different categories,
        // and each listener captures the type of its current row.
        holder.categoryTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCategory = type;
                callback.onCategoryChanged(type);
                // A full refresh is needed because the previously selected chip, wherever it sits
                // in the list, must be redrawn with the plain style.
                notifyDataSetChanged();
            }
        });

        if (selectedCategory == type){
            holder.categoryTxt.setBackground(holder.itemView.getContext().getResources().getDrawable(type.getCategoryBackgroundGradient()));
            holder.categoryTxt.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorWhite));
        }
        else {
            // Unselected chips use the rounded drawable and black text, whichever category they
            // show.
            holder.categoryTxt.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.category_round));
            holder.categoryTxt.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorBlack));
        }
    }

    @Override
    public int getItemCount() {
        return categories.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView categoryTxt;

        public ViewHolder(View itemView)
        {
            super(itemView);

            categoryTxt = itemView.findViewById(R.id.categoryTxt);
        }
    }

    public interface CategoryAdapterCallback {
        void onCategoryChanged(CategoryType type);
    }
}
