package dialog;

import bean.Choice;

/** Takes the choice that a select dialog's row picked. */
public interface ChoiceListener {
    void onChoice(Choice choice);
}
