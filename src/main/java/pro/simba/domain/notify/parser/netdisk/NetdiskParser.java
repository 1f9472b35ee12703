/*
 * Handles netdisk notifications: for message type 1 with the netdisk-upload event, it parses the
 * payload and writes its content as a tip into the target group's chat; every other type or event
 * is ignored.
 */
package pro.simba.domain.notify.parser.netdisk;

import cn.calnotra.im.msg.MsgQueue;
import cn.calnotra.util.SimbaMessageGenerator;

import com.google.gson.Gson;

import pro.simba.db.person.bean.VerifyInfoTable;
import pro.simba.domain.notify.parser.netdisk.entity.NetdiskUpload;

public class NetdiskParser {

    public static void parseEnterMsg(VerifyInfoTable table,boolean isSynReceive) {
        Gson gson = new Gson();
        switch (table.getMsgType()){
            case 1:
                switch (table.getEventCode()){
                    case "netdisk-upload":
                        NetdiskUpload netdiskUpload = gson.fromJson(table.getData(), NetdiskUpload.class);
                        SimbaMessageGenerator.generatorGroupMsg(netdiskUpload.getGroupNumber(),table.getMsgId(),netdiskUpload.getContent(),table.getSendTime(),isSynReceive,false);
                        // The unread tip count rises only for live messages with countFlag 1;
                        // synced uploads still get the chat tip but are not counted.
                        if(table.getCountFlag()==1&&!isSynReceive){
                            MsgQueue.getInstance().groupMsgTipsCount(netdiskUpload.getGroupNumber());
                        }
                        break;

                    default:
                        break;
                }

                break;
            default:
                break;
        }
    }
}
