/*
 * Binds a list of DataPisa to cards inflated from list_item, showing each entry's name and image;
 * row clicks are handled by the touch listener in BelvaTiaMainActivity.
 */
package com.belvatia.exa;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class PisaAdapter extends RecyclerView.Adapter<PisaAdapter.PisaViewHolder> {
    /**
     * Stored by reference, so count and binding read the caller's list.
     */
    List<DataPisa> dataPisas;
    PisaAdapter(List<DataPisa> dataPisas){
        this.dataPisas = dataPisas;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    @Override
    public PisaViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing attachToRoot as false lets the card take RecyclerView layout params while the
        // RecyclerView adds it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item,viewGroup,false);
        return new PisaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PisaViewHolder pisaViewHolder, int i) {
        // Position i indexes the list directly, so row order is list order.
        pisaViewHolder.pisaName.setText(dataPisas.get(i).pisaName);
        pisaViewHolder.pisaImage.setImageResource(dataPisas.get(i).photoId);
    }

    @Override
    public int getItemCount() {
        return dataPisas.size();
    }

    public static class PisaViewHolder extends RecyclerView.ViewHolder {
        CardView pisaCardView;
        TextView pisaName;
        ImageView pisaImage;

        /**
         * Looks the child views up once per inflated card so binding can reuse them.
         */
        PisaViewHolder(View itemView) {
            super(itemView);
            pisaCardView = itemView.findViewById(R.id.pisaCard);
            pisaName = itemView.findViewById(R.id.pisaName);
            pisaImage = itemView.findViewById(R.id.pisaPhoto);
        }
    }
}
