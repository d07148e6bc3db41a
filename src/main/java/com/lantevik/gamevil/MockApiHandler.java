package com.lantevik.gamevil;

import android.content.Context;

import java.net.HttpURLConnection;
import java.util.Map;

import org.json.JSONObject;

class MockApiHandler implements RequestHandler {
    private Context context;    
    
    public MockApiHandler(Context context) {
        this.context = context;
    }
    
    @Override
    public HttpResponse handleRequest(
            RequestContext ctx, String clientAddr, int clientPort, String protocol, HttpMethod method, Map headers,
            String uri, Map queryParams, Map uriParams, Map formParams, byte[] body) {
        
        if (uri.contains("/addAmber") && method == HttpMethod.POST) {
            try {
                
                JSONObject result = new JSONObject();
                String id = uri.substring(uri.indexOf("addAmber") + "addAmber".length() + 1);
                result.put("amber", 9999999);
                result.put("code", "NoError");
                result.put("id", id);
                result.put("wasSuccess", true);
                
                        
                return new HttpResponse(HttpStatus.OK, "application/json", result.toString());
                
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        else if (uri.contains("/reportTransactions") && method == HttpMethod.POST) {
            try {
                
                String transactionJson = "{'code': 'NoError', 'missionCounters': {'CollectedIron': 99999, 'CollectedLumber': 99999, 'DestroyedDrakecapults': 0, 'HatchedEggs': 0, 'SacrificedDragons': 0, " +
                        "'StolenEggs': 0, 'StolenIron': 0, 'StolenLumber': 0, 'TroopsDeployed': 0, 'WinnedRaids': 0}, 'missionsData': [{'castleLevel': 1, 'category': 'Collect', " +
                        "'eventType': 'Collect750Iron', 'id': '544acf815d2d2c4756d19720', 'identifier': 'CollectLevelOneA', 'milestones': {'identifierGP': null, 'mark': 750, 'rewardAmount': 2, 'rewardInGCPoints': null, " +
                        "'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve', 'targetType': 'Iron'}, {'castleLevel': 2, 'category': 'Collect', 'eventType': 'Collect1500Iron', " +
                        "'id': '544acfcd5d2d2c4756d19722', 'identifier': 'CollectLevelTwoA', 'milestones': {'identifierGP': null, 'mark': 1500, 'rewardAmount': 2, 'rewardInGCPoints': null, " +
                        "'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve', 'targetType': 'Iron'}, {'castleLevel': 1, 'category': 'Collect', 'eventType': 'Collect750Lumber', " +
                        "'id': '544acf945d2d2c4756d19721', 'identifier': 'CollectLevelOneB', 'milestones': {'identifierGP': null, 'mark': 750, 'rewardAmount': 2, 'rewardInGCPoints': null, " +
                        "'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve', 'targetType': 'Lumber'},{'castleLevel': 2, 'category': 'Collect', 'eventType': 'Collect1500Lumber', " +
                        "'id': '544acfe85d2d2c4756d19723', 'identifier': 'CollectLevelTwoB', 'milestones': {'identifierGP': null, 'mark': 1500, 'rewardAmount': 2, 'rewardInGCPoints': null, " +
                        "'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve', 'targetType': 'Lumber'}, {'castleLevel': 3, 'category': 'Collect', 'eventType': 'Collect3000Iron', " +
                        "'id': '544ad0245d2d2c4756d19724', 'identifier': 'CollectLevelThreeA', 'milestones': {'identifierGP': null, 'mark': 3000, 'rewardAmount': 2, 'rewardInGCPoints': null, " +
                        "'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve', 'targetType': 'Iron'}, {'castleLevel': 3, 'category': 'Collect', 'eventType': 'Collect3000Lumber', " +
                        "'id': '544ad05b5d2d2c4756d19725', 'identifier': 'CollectLevelThreeB', 'milestones': {'identifierGP': null, 'mark': 3000, 'rewardAmount': 2, 'rewardInGCPoints': null, " +
                        "'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve', 'targetType': 'Lumber'}, {'castleLevel': 4, 'category': 'Collect', 'eventType': 'Collect6000Iron', " +
                        "'id': '544ad0a75d2d2c4756d19726', 'identifier': 'CollectLevelFourA', 'milestones': {'identifierGP': null, 'mark': 6000, 'rewardAmount': 4, 'rewardInGCPoints': null, " +
                        "'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve', 'targetType': 'Iron'}, {'castleLevel': 4, 'category': 'Collect', 'eventType': 'Collect6000Lumber', " +
                        "'id': '544ad0b65d2d2c4756d19727', 'identifier': 'CollectLevelFourB', 'milestones': {'identifierGP': null, 'mark': 6000, 'rewardAmount': 4, 'rewardInGCPoints': null, " +
                        "'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve', 'targetType': 'Lumber'}, {'castleLevel': 5, 'category': 'Collect', 'eventType': 'Collect12500Iron', " +
                        "'id': '544ad12c5d2d2c4756d19728', 'identifier': 'CollectLevelFiveA', 'milestones': {'identifierGP': null, 'mark': 12500, 'rewardAmount': 4, 'rewardInGCPoints': null, " +
                        "'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve', 'targetType': 'Iron'},{'castleLevel': 5, 'category': 'Collect', 'eventType': 'Collect12500Lumber', " +
                        "'id': '544ad1555d2d2c4756d19729', 'identifier': 'CollectLevelFiveB', 'milestones': {'identifierGP': null, 'mark': 12500, 'rewardAmount': 4, 'rewardInGCPoints': null, " +
                        "'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve', 'targetType': 'Lumber'}, {'castleLevel': 6, 'category': 'Collect', 'eventType': 'Collect25000Iron', " +
                        "'id': '544ad3895d2d2c4756d1972a', 'identifier': 'CollectLevelSixA', 'milestones': {'identifierGP': null, 'mark': 25000, 'rewardAmount': 4, 'rewardInGCPoints': null, " +
                        "'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve', 'targetType': 'Iron'}, {'castleLevel': 6, 'category': 'Collect', 'eventType': 'Collect25000Lumber', " +
                        "'id': '544ad3b65d2d2c4756d1972b', 'identifier': 'CollectLevelSixB', 'milestones': {'identifierGP': null, 'mark': 25000, 'rewardAmount': 4, 'rewardInGCPoints': null, " +
                        "'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve', 'targetType': 'Lumber'}, {'castleLevel': 7, 'category': 'Collect', 'eventType': 'Collect50000Iron', " +
                        "'id': '544ad3e85d2d2c4756d1972c', 'identifier': 'CollectLevelSevenA', 'milestones': {'identifierGP': null, 'mark': 50000, 'rewardAmount': 8, 'rewardInGCPoints': null, " +
                        "'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve', 'targetType': 'Iron'}, {'castleLevel': 8, 'category': 'Collect', 'eventType': 'Collect125000Iron', " +
                        "'id': '544ad4335d2d2c4756d1972e', 'identifier': 'CollectLevelEightA', 'milestones': {'identifierGP': null, 'mark': 125000, 'rewardAmount': 8, 'rewardInGCPoints': null, " +
                        "'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve', 'targetType': 'Iron'}, {'castleLevel': 9, 'category': 'Collect', 'eventType': 'Collect250000Iron', " +
                        "'id': '544ad5605d2d2c4756d19730', 'identifier': 'CollectLevelNineA', 'milestones': {'identifierGP': null, 'mark': 250000, 'rewardAmount': 8, 'rewardInGCPoints': null, " +
                        "'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve', 'targetType': 'Iron'}, {'castleLevel': 10, 'category': 'Collect', 'eventType': 'Collect500000Iron', " +
                        "'id': '544ad5b75d2d2c4756d19732', 'identifier': 'CollectLevelTenA', 'milestones': {'identifierGP': null, 'mark': 500000, 'rewardAmount': 16, 'rewardInGCPoints': null, " +
                        "'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve', 'targetType': 'Iron'}, {'castleLevel': 10, 'category': 'Collect', 'eventType': 'Collect500000Lumber', " +
                        "'id': '544ad5c85d2d2c4756d19733', 'identifier': 'CollectLevelTenB', 'milestones': {'identifierGP': null, 'mark': 500000, 'rewardAmount': 16, 'rewardInGCPoints': null, " +
                        "'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve', 'targetType': 'Lumber'},{'castleLevel': 7, 'category': 'Collect', 'eventType': 'Collect50000Lumber', " +
                        "'id': '544ad4045d2d2c4756d1972d', 'identifier': 'CollectLevelSevenB', 'milestones': {'identifierGP': null, 'mark': 50000, 'rewardAmount': 8, 'rewardInGCPoints': null, " +
                        "'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve', 'targetType': 'Lumber'}, {'castleLevel': 8, 'category': 'Collect', 'eventType': 'Collect125000Lumber', " +
                        "'id': '544ad44d5d2d2c4756d1972f', 'identifier': 'CollectLevelEightB', 'milestones': {'identifierGP': null, 'mark': 125000, 'rewardAmount': 8, 'rewardInGCPoints': null, " +
                        "'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve', 'targetType': 'Lumber'}, {'castleLevel': 9, 'category': 'Collect', 'eventType': 'Collect250000Lumber', " +
                        "'id': '544ad5845d2d2c4756d19731', 'identifier': 'CollectLevelNineB', 'milestones': {'identifierGP': null, 'mark': 250000, 'rewardAmount': 8, 'rewardInGCPoints': null, " +
                        "'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve', 'targetType': 'Lumber'}], 'myAchievementsData': [{'identifier': 'motd_breakAFew', 'progress': 0}, " +
                        "{'claimed': [true], 'identifier': 'motd_return', 'progress': 1}, {'identifier': 'motd_forGreatHonor', 'progress': 500}, {'identifier': 'motd_trolling', 'progress': 0}, " +
                        "{'identifier': 'motd_letsGoRaiding', 'progress': 0}, {'identifier': 'motd_BetterCastle', 'progress': 0}, {'identifier': 'motd_BetterBeMine', 'progress': 0}, " +
                        "{'identifier': 'motd_WoodAficionado', 'progress': 0}, {'claimed': [false], 'identifier': 'motd_oneTwoTree', 'progress': 1}, {'identifier': 'motd_strenghtInNumbers', " +
                        "'progress': 0}, {'identifier': 'motd_epic', 'progress': 0}, {'identifier': 'motd_dragonRider', 'progress': 0}], 'newInboxMessages': {'messages': []}, " +
                        "'questsData': [{'eventType': 'DestroyOneCastle', 'id': '53f685b22ac72fa9b9223600', 'identifier': 'motd_destroy_players_castle', 'milestones': {'identifierGP': null, " +
                        "'mark': 1, 'rewardAmount': 3, 'rewardInGCPoints': null, 'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve'}, {'eventType': 'BuildAndUpgradeWalls', " +
                        "'id': '543dd173d52a1e68902160ae', 'identifier': 'motd_build_walls', 'milestones': {'identifierGP': null, 'mark': 1, 'rewardAmount': 5, 'rewardInGCPoints': null, " +
                        "'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve'}, {'eventType': 'EvolveDragonCommonToUncommon', 'id': '543ea38fd52a1e68902160b0', " +
                        "'identifier': 'motd_evolve_dragon_common_uncommon', 'milestones': {'identifierGP': null, 'mark': 1, 'rewardAmount': 7, 'rewardInGCPoints': null, 'rewardInGPPoints': null, " +
                        "'rewardType': 'Essence'}, 'state': 'Acitve'}, {'eventType': 'BreedUncommonEgg', 'id': '5441416fd52a1e68902160b1', 'identifier': 'motd_breed_uncommon_egg', " +
                        "'milestones': {'identifierGP': null, 'mark': 1, 'rewardAmount': 10, 'rewardInGCPoints': null, 'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve'}, " +
                        "{'eventType': 'SummonFiveYetis', 'id': '544ebfeebfe1e1e29488b5b4', 'identifier': 'motd_summon_five_yetis', 'milestones': {'identifierGP': null, 'mark': 5, " +
                        "'rewardAmount': 13, 'rewardInGCPoints': null, 'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve'}, {'eventType': 'BuildSniperBarricade', " +
                        "'id': '544ec59bbfe1e1e29488b5b5', 'identifier': 'motd_build_sniper_barricade', 'milestones': {'identifierGP': null, 'mark': 1, 'rewardAmount': 16, 'rewardInGCPoints': null, " +
                        "'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve'}, {'eventType': 'BuildBrightSteelDepot', 'id': '544ec626bfe1e1e29488b5b6', " +
                        "'identifier': 'motd_build_brightsteel_depot', 'milestones': {'identifierGP': null, 'mark': 1, 'rewardAmount': 20, 'rewardInGCPoints': null, 'rewardInGPPoints': null, " +
                        "'rewardType': 'Essence'}, 'state': 'Acitve'}, {'eventType': 'BreedRareEgg', 'id': '544ec6babfe1e1e29488b5b7', 'identifier': 'motd_breed_rare_egg', " +
                        "'milestones': {'identifierGP': null, 'mark': 1, 'rewardAmount': 30, 'rewardInGCPoints': null, 'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve'}, " +
                        "{'eventType': 'BuildPolymorphTower', 'id': '544ec6c9bfe1e1e29488b5b8', 'identifier': 'build_polymorph_tower', 'milestones': {'identifierGP': null, 'mark': 1, " +
                        "'rewardAmount': 40, 'rewardInGCPoints': null, 'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve'}, {'eventType': 'SummonOneFireElemental', " +
                        "'id': '544ec6d5bfe1e1e29488b5b9', 'identifier': 'motd_train_one_fire_elemental', 'milestones': {'identifierGP': null, 'mark': 1, 'rewardAmount': 50, " +
                        "'rewardInGCPoints': null, 'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve'}, {'eventType': 'UpgradeCastleLevelTen', 'id': '544ec6e1bfe1e1e29488b5ba', " +
                        "'identifier': 'motd_upgrade_castle_level_ten', 'milestones': {'identifierGP': null, 'mark': 1, 'rewardAmount': 60, 'rewardInGCPoints': null, 'rewardInGPPoints': null, " +
                        "'rewardType': 'Essence'}, 'state': 'Acitve'}, {'eventType': 'BreedEpicEgg', 'id': '544ec6f0bfe1e1e29488b5bb', 'identifier': 'motd_breed_epic_egg', " +
                        "'milestones': {'identifierGP': null, 'mark': 1, 'rewardAmount': 100, 'rewardInGCPoints': null, 'rewardInGPPoints': null, 'rewardType': 'Essence'}, 'state': 'Acitve'}]}";
                JSONObject result = new JSONObject(transactionJson);
                String id = uri.substring(uri.indexOf("reportTransactions") + "reportTransactions".length() + 1);
                result.put("id", id);
                        
                return new HttpResponse(HttpStatus.OK, "application/json", result.toString());
                
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        
        return null;
    }
    
    @Override
    public HttpResponse handleRequest(
            RequestContext ctx, String clientAddr, int clientPort, String protocol, HttpMethod method, Map headers,
            String uri, Map queryParams, Map uriParams, Map formParams, byte[] body, HttpURLConnection connection) {
        return null;
    }
}
