/*
 * HTTP callback for keyword results. Unless the keyword box has been emptied, it reads the body,
 * parses it with KeywordParser and posts a MultiActionTask with mode 18 right away.
 */
package app.ui.handler;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.SearchActivity;
import com.lvdoui6.android.tv.ui.custom.CustomSearchView;

import java.io.IOException;
import java.util.List;

import model.KeywordParser;
import okhttp3.Call;
import okhttp3.Response;
import app.task.MultiActionTask;

/**
 * 搜索请求回调
 */
public final class SearchResponseCallback extends api.ApiCallback {

    public final SearchActivity activity;

    public SearchResponseCallback(SearchActivity activity) {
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
        List<String> listData = KeywordParser.parse(result);
        // Posted with no delay, unlike the 200 ms in SearchDelayCallback; both use task mode 18.
        App.post(new MultiActionTask(this, listData, 18));
    }
}
