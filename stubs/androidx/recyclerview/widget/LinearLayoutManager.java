// Stand-in for androidx's LinearLayoutManager: it tells the last row the list shows.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    private final RecyclerView list;

    /**
     * Takes the list, not androidx's Context.
     */
    LinearLayoutManager(RecyclerView list) {
        this.list = list;
    }

    public int findLastVisibleItemPosition() {
        return list.getLastVisiblePosition();
    }
}
