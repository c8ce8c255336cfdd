package ending;

/** Where the ending (random box) view is placed on screen; its code is what settings store. */
public enum PositionType {

    Center("CENTER");

    private final String codeId;

    PositionType(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }
}
