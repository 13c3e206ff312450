package presenter;

import bean.DataSourceConfig;

/** Presents one source config row of the config screen. */
public class ConfigPresenter {

    /**
     * Holds the single source config this row presents.
     */
    public final DataSourceConfig config;

    public ConfigPresenter(DataSourceConfig config) {
        this.config = config;
    }
}
