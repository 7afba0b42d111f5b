package braritix.com.concretetechnology;

/** One row of the home screen's list: a subject's icon, name and MCQ count. */
public class Subject {
    private final int iconId;
    private final String name;
    private final String questionCount;

    public Subject(int iconId, String name, String questionCount) {
        this.iconId = iconId;
        this.name = name;
        this.questionCount = questionCount;
    }

    public int getIconId() {
        return iconId;
    }

    public String getName() {
        return name;
    }

    public String getQuestionCount() {
        return questionCount;
    }
}
