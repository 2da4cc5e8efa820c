package localfile

import com.alibaba.fastjson.TypeReference
import net.gartario.kqd.data.bean.LeagueBean
import net.gartario.kqd.data.bean.TeamBean

/** The types of the cached league and team lists (League.json, Team.json and their basketball twins). */
class FootballLeagueListType : TypeReference<ArrayList<LeagueBean>>()

class FootballTeamListType : TypeReference<ArrayList<TeamBean>>()

class BasketLeagueListType : TypeReference<ArrayList<LeagueBean>>()

class BasketTeamListType : TypeReference<ArrayList<TeamBean>>()
