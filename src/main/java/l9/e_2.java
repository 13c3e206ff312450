package l9;

import bean.Choice;

public final class e_2 {

    public interface a_2 {
        void a(Choice choice);
    }
}
