/*
 * Holds one received entry: id, raw info, data type and a formatted copy from
 * ClientDataUtils.process. The copy is refreshed only in the constructor and updateInfo, so
 * time-based text stays as it was at the last update.
 */
package su.ixneren.lib.handlers.data;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

@GradleSideOnly(GradleSide.CLIENT)
public class DataValue {

    private String id;
    private String info;
    private String dataType;
    private String processedInfo;

    public DataValue(String id, String info, String dataType) {
        this.id = id;
        this.info = info;
        this.dataType = dataType;
        processInfo();
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getDataType() {
        return dataType;
    }

    public String getProcessedInfo() {
        return processedInfo;
    }

    public void updateInfo(String info) {
        this.info = info;
        processInfo();
    }

    private void processInfo() {
        this.processedInfo = ClientDataUtils.process(this);
    }


}
