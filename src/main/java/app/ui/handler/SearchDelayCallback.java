/*
 * HTTP callback for search suggestions. Unless the keyword box has been emptied, it reads the
 * body, parses it with SuggestParser and posts a MultiActionTask with mode 18 after 200 ms.
 * SearchResponseCallback follows the same path with KeywordParser and no delay.
 */
package app.ui.handler;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.SearchActivity;
import com.lvdoui6.android.tv.ui.custom.CustomSearchView;

import java.io.IOException;
import java.util.List;

import model.SuggestParser;
import okhttp3.Call;
import okhttp3.Response;
import app.task.MultiActionTask;

/**
 * 搜索延迟请求回调
 */
public final class SearchDelayCallback extends api.ApiCallback {

    public final SearchActivity activity;

    public SearchDelayCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        SearchActivity activity = this.activity;
        // When the keyword box is empty, the body is closed unread, so a response arriving after
        // clearing adds nothing.
        if (((CustomSearchView) activity.binding.keyword).getText().toString().trim().isEmpty()) {
            response.close();
            return;
        }
        // string() reads the whole body and closes it; an IOException here propagates out of
        // onResponse.
        String result = response.body().string();
        List<String> listData = SuggestParser.parse(result);
        // The callback itself, not the activity, is given to the task together with the parsed
        // list.
        App.postDelayed(new MultiActionTask(this, listData, 18), 200);
    }
}
